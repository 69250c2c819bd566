/*
 * Fills a diary-article row from a DiaryArticleInfoContents: the title, the created date, a
 * formatted comment count shown only when comments are allowed, and the article id stored as the
 * root's tag. setDiary records the value, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2 instead. executeBindings later copies and clears the flags under
 * the lock. It then reads everything through diary.article_info with null checks and writes all
 * four views whenever either bit was set.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;

public class ListItemDiaryArticleBindingImpl extends ListItemDiaryArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ids to map. The four views are found through their binding tags alone and
        // fill slots 0 to 3.
        sViewsWithIds = null;
    }

    public ListItemDiaryArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDiaryArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use as cast here: 0 is the root, 1 the title, 2 the created date, 3 the comment
        // count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags once the views are found frees the root's tag for the article
        // id.
        this.diaryArticleCommentCount.setTag(null);
        this.diaryArticleCreatedDate.setTag(null);
        this.diaryArticleRoot.setTag(null);
        this.diaryArticleTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit before this body runs.
        // invalidateAll narrows that to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.diary is accepted. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.diary == variableId) {
            setDiary((DiaryArticleInfoContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiary(@Nullable DiaryArticleInfoContents Diary) {
        // The value is stored before the flag is raised, so the pass that sees bit 0x1 reads the
        // new diary.
        this.mDiary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the diary property. The views themselves are refreshed later, when
        // the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.diary);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The diary is read as a plain object. Changes inside it are not seen until setDiary or
        // invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setDiary that arrives during this pass
            // raises a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when diary or article_info is null: null texts, a tag of 0 and a
        // hidden comment count.
        java.lang.String diaryArticleCommentCountJavaLangStringFormatDiaryDiaryArticleCommentCountResourcesGetStringR_stringDiary_board_articles_comment_count_articleInfoCommentCount = null;
        int diaryArticleRootIntegerFromStringArticleInfoArticleId = 0;
        java.lang.String articleInfoCreated = null;
        java.lang.String articleInfoTitle = null;
        boolean articleInfoAllowComment = false;
        java.lang.String articleInfoCommentCount = null;

        DiaryArticleInfoContents diary = mDiary;
        int articleInfoAllowCommentVisibility = 0;

        // The mask 0x3 covers both setDiary (0x1) and invalidateAll (0x2). Either one re-reads
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (diary != null) {
                    // read diary.article_info
                    DiaryArticleInfoContents.DiaryArticleInfo articleInfo = diary.article_info;


                    // article_info is dereferenced only when it is non-null. Its five fields are
                    // each copied into a local.
                    if (articleInfo != null) {
                        // read article_info.comment_count
                        articleInfoCommentCount = articleInfo.comment_count;
                        // read article_info.created
                        articleInfoCreated = articleInfo.created;
                        // read article_info.title
                        articleInfoTitle = articleInfo.title;
                        // read Integer.valueOf(article_info.article_id)
                        diaryArticleRootIntegerFromStringArticleInfoArticleId = java.lang.Integer.valueOf(articleInfo.article_id);
                        // read article_info.allow_comment
                        articleInfoAllowComment = articleInfo.allow_comment;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleInfoAllowComment) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.format(diary_board_articles_comment_count, article_info.comment_count)
                diaryArticleCommentCountJavaLangStringFormatDiaryDiaryArticleCommentCountResourcesGetStringR_stringDiary_board_articles_comment_count_articleInfoCommentCount = java.lang.String.format(this.diaryArticleCommentCount.getResources().getString(R.string.diary_board_articles_comment_count), articleInfoCommentCount);
            // allow_comment true gives View.VISIBLE. False, or missing diary data, gives
            // View.GONE.
            articleInfoAllowCommentVisibility = ((articleInfoAllowComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes all views together. The count text comes from the
        // diary_board_articles_comment_count string resource, formatted with comment_count, even
        // when the view ends up hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.diaryArticleCommentCount.setVisibility(articleInfoAllowCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentCount, diaryArticleCommentCountJavaLangStringFormatDiaryDiaryArticleCommentCountResourcesGetStringR_stringDiary_board_articles_comment_count_articleInfoCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCreatedDate, articleInfoCreated);
            // The tag is the Integer produced by Integer.valueOf from article_id. Code holding the
            // row view can read it back with getTag.
            this.diaryArticleRoot.setTag(diaryArticleRootIntegerFromStringArticleInfoArticleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleTitle, articleInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

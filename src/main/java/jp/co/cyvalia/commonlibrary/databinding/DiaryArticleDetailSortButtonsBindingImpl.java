/*
 * Fills the comment-count TextView from a DiaryCommentListEntity, passing its comment_count
 * through the diary_board_articles_comment_count string resource. setDiary and
 * setVariable(BR.diary, ...) store the entity, set bit 0x1L and request a rebind. executeBindings
 * snapshots and clears the flags under the lock and rewrites the text when either flag is set. The
 * Spinner is located by id only and is never touched by this class.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class DiaryArticleDetailSortButtonsBindingImpl extends DiaryArticleDetailSortButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinner has no bound expression, so it is located by its R.id and placed in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diary_article_sort_spinner, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiaryArticleDetailSortButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the count TextView and 2 the Spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiaryArticleDetailSortButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            );
        this.diaryArticleSortCommentCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, but the 0x3L test in executeBindings still treats it as
                // dirty, so the text is rebuilt on the next pass.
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

    /**
     * Accepts only BR.diary and returns false for any other id. A value of another type under
     * BR.diary fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.diary == variableId) {
            setDiary((jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiary(@Nullable jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity Diary) {
        this.mDiary = Diary;
        synchronized(this) {
            // For example, after setDiary the flags hold 0x1L, and 0x1L & 0x3L = 1 makes the next
            // pass rebuild the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diary);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock makes a setDiary during the pass set a new bit for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String java_lang_String_diaryAr = null;
        java.lang.String diaryCommentCount = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity diary = mDiary;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null diary, diaryCommentCount stays null and String.format still runs
                    // with a null argument, so the count text is built even when no diary is set.
                    if (diary != null) {
                        // read diary.comment_count
                        diaryCommentCount = diary.comment_count;
                    }

                    // read String.format(diaryArticleSortCommentCount.getResources().getString(R.string.diary_board_articles_comment_count), diary.comment_count)
                    java_lang_String_diaryAr = java.lang.String.format(diaryArticleSortCommentCount.getResources().getString(R.string.diary_board_articles_comment_count), diaryCommentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written only when a flag was set, so a pass with clear flags leaves the
            // view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleSortCommentCount, java_lang_String_diaryAr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diary
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Copies the body, created and title strings of a DiaryArticleInfo into three text views under a
 * root RelativeLayout. setArticle and setVariable(BR.article, ...) store the article, set dirty
 * bit 0x1L under the object lock and request a rebind. executeBindings then snapshots and clears
 * the flags under the same lock and writes the text views. The constructor ends with
 * invalidateAll, so the first pass writes all three views even when no article has been set yet.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvalia.commonlibrary.BR;

public class DiaryArticleDetailHeaderImpl extends DiaryArticleDetailHeader  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiaryArticleDetailHeaderImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array. Slot 0 is the root RelativeLayout and slots 1 to 3
        // are the title, created and body text views, as the casts in the private constructor
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiaryArticleDetailHeaderImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once it has been taken from the bindings array.
        this.diaryArticleDetailArticleBody.setTag(null);
        this.diaryArticleDetailArticleCreated.setTag(null);
        this.diaryArticleDetailTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root, so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with flag 1 alone. Because
                // executeBindings tests the mask 0x3L, 0x2L & 0x3L = 2 is nonzero and all three
                // texts are still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that holds before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.article; any other id changes nothing and returns false. A
     * non-DiaryArticleInfo value under BR.article throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.article == variableId) {
            setArticle((jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents.DiaryArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents.DiaryArticleInfo Article) {
        this.mArticle = Article;
        synchronized(this) {
            // OR keeps any earlier invalidate bit. Listeners of BR.article are notified before the
            // rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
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
            // Reading and clearing happen together under the lock. A setArticle that lands during
            // the pass therefore sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleBody = null;
        java.lang.String articleCreated = null;
        java.lang.String articleTitle = null;
        // mArticle is read once into a local, so all three texts come from the same object.
        jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents.DiaryArticleInfo article = mArticle;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article all three strings stay null, and each view is set from null.
                if (article != null) {
                    // read article.body
                    articleBody = article.body;
                    // read article.created
                    articleCreated = article.created;
                    // read article.title
                    articleTitle = article.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleDetailArticleBody, articleBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleDetailArticleCreated, articleCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleDetailTitle, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}

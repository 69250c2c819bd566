/*
 * Fills the three text views of an author-comment list item from one comment object.
 * setDiaryAuthorComment stores the comment, sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and clears them. It then reads the user name,
 * body and creation time through null-checked nested fields and writes all three texts. The
 * profile image and the delete control are resolved but never written here, so callers fill those
 * themselves. The dirty bits are only read or changed under the object's lock.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.views.APTextView;

public class DiaryArticleAuthorCommentBindingImpl extends DiaryArticleAuthorCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these two views are found by id, into slots 4 and 5. Slots 1 to 3 are the tagged
        // text views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diary_article_comment_profile_image, 4);
        sViewsWithIds.put(R.id.comment_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiaryArticleAuthorCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, three bound text views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiaryArticleAuthorCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (APTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        // The binding tags on bound views are removed once the views are captured, leaving the
        // tags free for callers.
        this.diaryArticleCommentBody.setTag(null);
        this.diaryArticleCommentCreated.setTag(null);
        this.diaryArticleCommentPname.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the texts get written, as null, even if no comment is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the variable bit 0x1.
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
        // Only the diaryAuthorComment id is handled. Any other id returns false and changes
        // nothing.
        if (BR.diaryAuthorComment == variableId) {
            setDiaryAuthorComment((DiaryCommentListEntity.DiaryCommentListContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiaryAuthorComment(@Nullable DiaryCommentListEntity.DiaryCommentListContents DiaryAuthorComment) {
        this.mDiaryAuthorComment = DiaryAuthorComment;
        synchronized(this) {
            // Bits are OR-ed so that a pending full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so listeners see the new value
        // even while the view update is still pending.
        notifyPropertyChanged(BR.diaryAuthorComment);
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
            // The snapshot and the clear happen together under the lock, so a setter call that
            // arrives during the update sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diaryAuthorCommentUserInfoPName = null;
        java.lang.String diaryAuthorCommentCommentInfoBody = null;
        java.lang.String diaryAuthorCommentCommentInfoCreated = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents.CommentInfo diaryAuthorCommentCommentInfo = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents diaryAuthorComment = mDiaryAuthorComment;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents.UserInfo diaryAuthorCommentUserInfo = null;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and after a setter
        // call they are 0x1 or 0x3. Every case passes, so the texts are recomputed on each pass
        // that has any bit set.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every level is null-checked. A null comment, user_info or comment_info leaves
                // the matching strings null rather than throwing.
                if (diaryAuthorComment != null) {
                    // read diaryAuthorComment.userInfo
                    diaryAuthorCommentUserInfo = diaryAuthorComment.user_info;
                    // read diaryAuthorComment.commentInfo
                    diaryAuthorCommentCommentInfo = diaryAuthorComment.comment_info;
                }


                if (diaryAuthorCommentUserInfo != null) {
                    // read diaryAuthorComment.userInfo.pName
                    diaryAuthorCommentUserInfoPName = diaryAuthorCommentUserInfo.p_name;
                }
                if (diaryAuthorCommentCommentInfo != null) {
                    // read diaryAuthorComment.commentInfo.body
                    diaryAuthorCommentCommentInfoBody = diaryAuthorCommentCommentInfo.body;
                    // read diaryAuthorComment.commentInfo.created
                    diaryAuthorCommentCommentInfoCreated = diaryAuthorCommentCommentInfo.created;
                }
        }
        // The three texts are written together under the same mask. With a null comment, all three
        // text views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentBody, diaryAuthorCommentCommentInfoBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentCreated, diaryAuthorCommentCommentInfoCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentPname, diaryAuthorCommentUserInfoPName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaryAuthorComment
        flag 1 (0x2L): null
    flag mapping end*/
}

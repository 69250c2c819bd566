/*
 * Concrete binding for the diary comment list item. It copies the commenter's name, the comment
 * body and the creation time into three text views. A new comment goes in through setDiaryComment
 * or setVariable, which set bit 0x1 and request a rebind. executeBindings then takes the pending
 * bits and clears them under the lock. It walks the comment's user_info and comment_info with null
 * checks and writes the three texts. The profile image and the delete control are only resolved,
 * not written.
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

public class DiaryArticleCommentBindingImpl extends DiaryArticleCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The profile image and the delete control are found by id into slots 4 and 5. The text
        // views take slots 1 to 3 and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diary_article_comment_profile_image, 4);
        sViewsWithIds.put(R.id.comment_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiaryArticleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed to hold every view this binding touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiaryArticleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (APTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        // Removes the marker tags the layout placed on the bound views, once each view is
        // captured.
        this.diaryArticleCommentBody.setTag(null);
        this.diaryArticleCommentCreated.setTag(null);
        this.diaryArticleCommentPname.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame writes the texts, even before any comment
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-refresh bit.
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
        // Only the diaryComment id is handled, and the value is cast to the comment type. For any
        // other id, false is returned.
        if (BR.diaryComment == variableId) {
            setDiaryComment((DiaryCommentListEntity.DiaryCommentListContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiaryComment(@Nullable DiaryCommentListEntity.DiaryCommentListContents DiaryComment) {
        this.mDiaryComment = DiaryComment;
        synchronized(this) {
            // The bit is OR-ed so that a pending 0x2 full refresh stays set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property and then schedules the view update.
        notifyPropertyChanged(BR.diaryComment);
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
            // Taking the snapshot and clearing under one lock means that a setter call during the
            // update leaves a bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diaryCommentUserInfoPName = null;
        java.lang.String diaryCommentCommentInfoBody = null;
        java.lang.String diaryCommentCommentInfoCreated = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents.UserInfo diaryCommentUserInfo = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents.CommentInfo diaryCommentCommentInfo = null;
        jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity.DiaryCommentListContents diaryComment = mDiaryComment;

        // Either bit in 0x3 causes a recompute. For example, flags of 0x1 after setDiaryComment
        // pass, since 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment, or a null nested info object, leaves the matching strings null
                // rather than failing.
                if (diaryComment != null) {
                    // read diaryComment.userInfo
                    diaryCommentUserInfo = diaryComment.user_info;
                    // read diaryComment.commentInfo
                    diaryCommentCommentInfo = diaryComment.comment_info;
                }


                if (diaryCommentUserInfo != null) {
                    // read diaryComment.userInfo.pName
                    diaryCommentUserInfoPName = diaryCommentUserInfo.p_name;
                }
                if (diaryCommentCommentInfo != null) {
                    // read diaryComment.commentInfo.created
                    diaryCommentCommentInfoCreated = diaryCommentCommentInfo.created;
                    // read diaryComment.commentInfo.body
                    diaryCommentCommentInfoBody = diaryCommentCommentInfo.body;
                }
        }
        // The same mask gates the writes, so the three texts are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentBody, diaryCommentCommentInfoBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentCreated, diaryCommentCommentInfoCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaryArticleCommentPname, diaryCommentUserInfoPName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaryComment
        flag 1 (0x2L): null
    flag mapping end*/
}

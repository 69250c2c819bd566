/*
 * Binds a layout holding three APEditText fields, a button, a toolbar and two included layouts,
 * and copies the three URL fields of a UserProfileEntity's user_info into those fields. It finds
 * its views through the slot tables built in the static block. setEntity and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads
 * entity.user_info once and pushes the three texts. The two included bindings are invalidated,
 * given the lifecycle owner and executed together with this one, so they follow the same calls.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

public class ActivityEditSnsBindingImpl extends ActivityEditSnsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 through 8: 0 is the root layout, 1 the content frame, 2 to 4 the three
        // text fields, 5 and 6 the included bindings, and 7 and 8 the views found by id.
        // mapBindings in the public constructor fills an array of the same size.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root layout in slot 0 includes progress_bar_masked into slot 6, and the content
        // frame in slot 1 includes toolbar_shadow into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_masked"},
            new int[] {6},
            new int[] {jp.co.cyvalia.commonlibrary.R.layout.progress_bar_masked});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_shadow"},
            new int[] {5},
            new int[] {jp.co.cyvalia.commonlibrary.R.layout.toolbar_shadow});
        // These views are reached by id rather than by position: the toolbar lands in slot 7 and
        // the register button in slot 8, which the private constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.toolbar, 7);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_password_register_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentLayout;
    /**
     * Binding of the toolbar_shadow include in slot 5. It receives no variables here, but it is
     * invalidated, given the lifecycle owner and executed alongside this binding.
     */
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView1;

    public ActivityEditSnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Turns the view tree into the slot array described by sIncludes and sViewsWithIds, so the
        // 9 here must match the size of sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditSnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, and its only id, 0, is the one
        // onFieldChange switches on. Each cast assumes its slot holds the listed type, so a layout
        // change that moves a view fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[6]
            , (android.widget.Button) bindings[8]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[3]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[4]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Attaches the progress include to this binding as a child binding.
        setContainedBinding(this.editPassProgress);
        // The three text fields have their tags cleared once they have been located in the slot
        // array.
        this.editSnsFacebookUrl.setTag(null);
        this.editSnsPixiv.setTag(null);
        this.editSnsTwitterUrl.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView1 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // This call comes last because invalidateAll reaches into mboundView1 and
        // editPassProgress, which must already be assigned. It narrows the all-ones initial value
        // of mDirtyFlags to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x4 falls inside the
                // 0x6 mask in executeBindings, so a full invalidate rewrites all three texts even
                // without an entity change.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        editPassProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, and any child with work pending makes this
        // binding pending too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (editPassProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.entity is accepted; any other id leaves state untouched and returns false. A
        // value of a type other than UserProfileEntity throws a ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity Entity) {
        // The reference is written before the lock, and bit 0x2 then tells the next
        // executeBindings to reread it. Example: with flags at 0, setEntity(e) sets them to 0x2,
        // and 0x2 & 0x6 is nonzero, so all three fields are refreshed.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        editPassProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditPassProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPassProgress(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding EditPassProgress, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; any other fieldId returns false and
        // leaves the flags alone. Bit 0x1 lies outside the 0x6 mask, so it causes no text writes,
        // only a pass that executes the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that runs after this point
        // re-marks its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity entity = mEntity;
        java.lang.String userInfoPixivUrl = null;
        java.lang.String entityUserInfoFacebookUrl = null;
        jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity.UserInfo entityUserInfo = null;
        java.lang.String entityUserInfoTwitterUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null entity or a null user_info leaves all three strings null, and setText
                // then receives null for each field.
                if (entity != null) {
                    // read entity.user_info
                    entityUserInfo = entity.user_info;
                }


                if (entityUserInfo != null) {
                    // read entity.user_info.pixiv_url
                    userInfoPixivUrl = entityUserInfo.pixiv_url;
                    // read entity.user_info.facebook_url
                    entityUserInfoFacebookUrl = entityUserInfo.facebook_url;
                    // read entity.user_info.twitter_url
                    entityUserInfoTwitterUrl = entityUserInfo.twitter_url;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSnsFacebookUrl, entityUserInfoFacebookUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSnsPixiv, userInfoPixivUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSnsTwitterUrl, entityUserInfoTwitterUrl);
        }
        // The children are executed only after this binding's own texts have been written.
        executeBindingsOn(mboundView1);
        executeBindingsOn(editPassProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editPassProgress
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete data binding for the profile edit screen. Its static tables tell mapBindings where each
 * view lands in a 12-slot array, including two included layouts. The constructor passes those
 * views to the superclass, registers the included bindings as children and marks everything dirty.
 * Setting the entity flags a rebind; executeBindings then copies the user name, comment and web
 * site URL into three text fields and runs the included bindings. A bit word guarded by the
 * object's lock records what changed between rebinds.
 */
package unnamed;

import jp.co.cyvalia.commonlibrary.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity;
import jp.co.cyvalia.commonlibrary.views.APEditText;

public class UserProfileEditBinding extends MyProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;
    static {
        // The two included layouts sit inside the view at slot 1 and are placed at slots 5 and 6.
        includedLayouts.setIncludes(1, new String[]{"toolbar_shadow", "progress_bar_masked"}, new int[]{5, 6}, new int[]{R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.submit_button, 8);
        viewIds.put(R.id.content_view, 9);
        viewIds.put(R.id.icon, 10);
        viewIds.put(R.id.progress_bar, 11);
    }

    public UserProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    private UserProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields. Local field 0 is the included progress bar
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (APEditText) bindings[4]
            , (ImageView) bindings[10]
            , (APEditText) bindings[3]
            , (APEditText) bindings[2]
            , (ProgressBarMaskedBinding) bindings[6]
            , (Button) bindings[8]
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[9]
            , (ProgressBar) bindings[11]
            , (Toolbar) bindings[7]
            );
        this.webSiteUrlEdit.setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Must be assigned before invalidateAll below, which calls toolbarShadow.invalidateAll.
        this.toolbarShadow = (ToolbarShadowBinding) bindings[5];
        // Makes this binding the container of the included binding.
        setContainedBinding(this.toolbarShadow);
        this.bodyText.setTag(null);
        this.userNameEdit.setTag(null);
        setContainedBinding(this.progressBarMasked);
        this.myProfileRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit; like 0x2, it opens the text update in executeBindings.
                dirtyFlags = 0x4L;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views.
        toolbarShadow.invalidateAll();
        progressBarMasked.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (progressBarMasked.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the entity variable; any other id returns false.
        if (7 == variableId) {
            setEntity((UserProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable UserProfileEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // 0x2 marks the entity as changed. This uses the same lock that executeBindings takes
            // to read and clear the flags.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShadow.setLifecycleOwner(lifecycleOwner);
        progressBarMasked.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarMasked((ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarMasked(ProgressBarMaskedBinding progressBarMasked, int fieldId) {
        // Only BR._all, meaning every property of the included binding changed, sets 0x1; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityUserInfoWebSiteUrl = null;
        java.lang.String entityUserInfoComment = null;
        jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity.UserInfo entityUserInfo = null;
        java.lang.String entityUserInfoPName = null;
        jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity entity = this.entity;

        // 0x6 covers entity (0x2) and all (0x4). After setEntity the flags are 0x2, and 0x2 & 0x6
        // = 2, so the texts update. After only a progress bar change the flags are 0x1, and 0x1 &
        // 0x6 = 0, so the texts are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (entity != null) {
                // read entity.user_info
                entityUserInfo = entity.user_info;
            }
            // A null entity or user_info leaves all three strings null, and those nulls are then
            // written into the text fields.
            if (entityUserInfo != null) {
                // read entity.user_info.comment
                entityUserInfoComment = entityUserInfo.comment;
                // read entity.user_info.web_site_url
                entityUserInfoWebSiteUrl = entityUserInfo.web_site_url;
                // read entity.user_info.p_name
                entityUserInfoPName = entityUserInfo.p_name;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.webSiteUrlEdit, entityUserInfoWebSiteUrl);
            TextViewBindingAdapter.setText(this.bodyText, entityUserInfoComment);
            TextViewBindingAdapter.setText(this.userNameEdit, entityUserInfoPName);
        }
        // Included bindings run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarShadow);
        ViewDataBinding.executeBindingsOn(progressBarMasked);
    }
    // dirty flags: 0x1L progressBarMasked, 0x2L entity, 0x4L all
    public long dirtyFlags = 0xffffffffffffffffL;
}

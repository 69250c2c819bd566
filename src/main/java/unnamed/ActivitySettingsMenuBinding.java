/*
 * Maps the settings menu layout into fields and keeps the included side menu binding in step with
 * this one. Slots 0 to 2 come through binding tags and the include table, and the toolbar at slot
 * 3 comes through its id. mDirtyFlags uses 0x1 for a change in sideMenu and 0x2 for full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to sideMenu after doing their own work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

/**
 * Binding of activity_settings_menu, the settings screens: the drawer with the side menu, the
 * toolbar and the container of the settings fragment. The mapper builds this class itself, and the
 * screens inflate and hold it under the same name.
 */
public class ActivitySettingsMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root drawer, 1 the LinearLayout, 2 the side menu include
        // and 3 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The navigation_view include sits directly in the root (index 0) and fills slot 2.
        sIncludes.setIncludes(0,
            new String[] {"navigation_view"},
            new int[] {2},
            new int[] {R.layout.navigation_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationViewBinding sideMenu;

    @NonNull
    public final Toolbar toolbar;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: sideMenu, at local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sideMenu = (NavigationViewBinding) bindings[2];
        setContainedBinding(this.sideMenu);
        // Unlike sideMenu, the toolbar is a plain view and needs no setContainedBinding.
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit. The assignment also drops a pending 0x1 from
            // sideMenu, which a full rebind covers.
            mDirtyFlags = 0x2L;
        }
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id and value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((NavigationViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSideMenu(NavigationViewBinding SideMenu, int fieldId) {
        // Only BR._all marks sideMenu dirty and asks for a rebind.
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
        synchronized(this) {
            // Flags are cleared first, so a change that arrives while sideMenu executes sets its
            // bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sideMenu);
    }

    @NonNull
    public static ActivitySettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false, so the caller places the
        // returned root view itself.
        return ViewDataBinding.<ActivitySettingsMenuBinding>inflateInternal(inflater, R.layout.activity_settings_menu, null, false, bindingComponent);
    }
}

/*
 * Binds the notifications layout, a DrawerLayout root holding the navigation view and a
 * FrameLayout with the tab-layout include, using includes only (sViewsWithIds is null). The two
 * included bindings, contentBinding and listLayout, are observed local fields and contained
 * children. Every lifecycle, invalidation and execution call forwards to both, in the order
 * contentBinding then listLayout. The flags use 0x1 and 0x2 for per-child changes and 0x4 for a
 * full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

public class ActivityNotificationsBinding extends NotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. Parent slot 0 includes navigation_view at slot 3, and parent slot 1 includes
        // content_tab_layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"navigation_view"},
            new int[] {3},
            new int[] {R.layout.navigation_view});
        sIncludes.setIncludes(1,
            new String[] {"content_tab_layout"},
            new int[] {2},
            new int[] {R.layout.content_tab_layout});
        // No view is looked up by id; every slot is either the root, a tagged view or an include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotificationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids that onFieldChange handles. The root
        // DrawerLayout at slot 0 goes to the superclass, which is why its tag is cleared through
        // drawerLayout.
        super(bindingComponent, root, 2
            , (unnamed.ContentBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (unnamed.NavigationViewBinding) bindings[3]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root is reached through the superclass field, since this class keeps no separate
        // field for slot 0.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.listLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 stands for a full rebind and overwrites any pending per-child bits.
            mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings are consulted only when this binding's own flags are zero.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is cast to ContentBinding and id 1 to NavigationViewBinding, so listLayout is the
        // navigation view binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((unnamed.ContentBinding) object, fieldId);
            case 1 :
                return onChangeListLayout((unnamed.NavigationViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(unnamed.ContentBinding ContentBinding, int fieldId) {
        // A whole-child notice (BR._all) sets 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListLayout(unnamed.NavigationViewBinding ListLayout, int fieldId) {
        // listLayout sets 0x2. If both children report, the flags read 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before running the children keeps a change they report during execution
            // from being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
        executeBindingsOn(listLayout);
    }
}

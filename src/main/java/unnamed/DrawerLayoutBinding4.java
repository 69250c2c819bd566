package unnamed;

import jp.co.cyvalia.commonlibrary.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class DrawerLayoutBinding4 extends ActivityBindingBase {

    /**
     * There are 11 binding slots, 0 to 10. Slot numbers here, in VIEW_IDS and in the constructor
     * casts must stay in step.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The include inside slot 1 fills slot 4, and the include inside slot 2 fills slot 3.
        INCLUDES.setIncludes(1, new String[]{"navigation_view"}, new int[]{4}, new int[]{R.layout.navigation_view});
        INCLUDES.setIncludes(2, new String[]{"toolbar_shadow"}, new int[]{3}, new int[]{R.layout.toolbar_shadow});
        VIEW_IDS.put(R.id.btn_next_work, 5);
        VIEW_IDS.put(R.id.appBarLayout, 6);
        VIEW_IDS.put(R.id.container, 7);
        VIEW_IDS.put(R.id.fab_to_top, 8);
        VIEW_IDS.put(R.id.btn_add_bookshelf, 9);
        VIEW_IDS.put(R.id.fragment_container, 10);
    }

    /**
     * Starts with all bits set, so a binding pass is pending. Bit 1 marks a listLayout change,
     * and 2 is the value set by invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;

    public DrawerLayoutBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private DrawerLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[9]
                , (AppBarLayout) bindings[6]
                , (FrameLayout) bindings[8]
                , (DrawerLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (CoordinatorLayout) bindings[5]
                , (NavigationViewBinding) bindings[4]
                , (Toolbar) bindings[7]
                , (FrameLayout) bindings[10]
        );
        // These views were found through tags during mapping, and their tags are cleared
        // afterwards.
        this.drawerLayout.setTag(null);
        this.contentFrame.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Must be assigned before invalidateAll below, which calls into it.
        this.toolbarShadow = (ToolbarShadowBinding) bindings[3];
        setContainedBinding(this.toolbarShadow);
        setContainedBinding(this.listLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included bindings run, so a change made
            // meanwhile marks the binding dirty again.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarShadow);
        executeBindingsOn(this.listLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending here.
        if (this.toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (this.listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbarShadow.invalidateAll();
        this.listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // listLayout is local field 0, the single field passed to the superclass.
                return onChangeNavigationViewBinding((NavigationViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigationViewBinding(NavigationViewBinding NavigationViewBinding, int i) {
        // Only a whole-object change marks the binding dirty; other field ids are ignored.
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layouts observe the same owner.
        this.toolbarShadow.setLifecycleOwner(lifecycleOwner);
        this.listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

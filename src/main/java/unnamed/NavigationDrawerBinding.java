/*
 * Data binding for a drawer screen layout with ten slots and three included layouts:
 * navigation_view, toolbar_shadow and progress. The constructor maps the views, hands them to
 * DrawerScreenBinding and registers the three includes as children. Invalidating, pending checks,
 * execution and lifecycle owner changes then fan out to all three. Two of the includes are
 * observed as fields 0 and 1, and mDirtyFlags records which of them changed.
 */
package unnamed;

import jp.co.cyvalia.commonlibrary.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class NavigationDrawerBinding extends DrawerScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarShadowBinding mboundView3;

    public long mDirtyFlags = -1L;

    static {
        // View 1 includes navigation_view at slot 5; view 2 includes toolbar_shadow at slot 3 and
        // progress at slot 4; the four ids map to slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"navigation_view"},
                new int[]{5},
                new int[]{R.layout.navigation_view});
        sIncludes.setIncludes(2,
                new String[]{"toolbar_shadow", "progress"},
                new int[]{3, 4},
                new int[]{R.layout.toolbar_shadow, R.layout.progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.side_nav_bar, 9);
    }

    public NavigationDrawerBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // 2 is the count of observed fields that onFieldChange handles.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[6]
                , (DrawerLayout) bindings[1]
                , (NavigationViewBinding) bindings[5]
                , (DescriptionBinding) bindings[4]
                , (RecyclerView) bindings[8]
                , (Toolbar) bindings[7]
                , (FrameLayout) bindings[9]
        );
        this.drawerLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.mboundView3 = (ToolbarShadowBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means invalidate-all, while 0x1 and 0x2 come from the two field-change
            // handlers; assigning replaces earlier bits, and executeBindings clears them all
            // whichever were set.
            mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        toolbarBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then toolbar_shadow, toolbarBinding and contentBinding;
            // the first pending one answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the NavigationViewBinding and 1 the DescriptionBinding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((NavigationViewBinding) object, fieldId);
            case 1:
                return onChangeToolbarBinding((DescriptionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(NavigationViewBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; with flags at 0 this sets
        // them to 0x1, and hasPendingBindings stays true until executeBindings clears them.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    /**
     * Same rule for the DescriptionBinding using bit 0x2; with 0x1 already set the flags become
     * 0x3.
     */
    private boolean onChangeToolbarBinding(DescriptionBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run, so a change arriving
            // during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView3);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(contentBinding);

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}

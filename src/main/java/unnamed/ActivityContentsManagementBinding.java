/*
 * Concrete ContentsManagementBinding for a CoordinatorLayout screen: an app bar with toolbar, then
 * a FrameLayout holding the RecyclerView and three included layouts (retry button, toolbar shadow,
 * masked progress overlay), plus a floating button and a tutorial container. The retry and
 * progress includes are observed, each with its own dirty bit, and invalidation, pending checks,
 * lifecycle owner and binding passes are forwarded to all three includes. No variables exist, so a
 * pass updates only the children.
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

public class ActivityContentsManagementBinding extends ContentsManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array length 10 for mapBindings; the root takes slot 0 and the three includes in the
        // FrameLayout at slot 3 fill slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3,
            new String[] {"item_retry_button", "toolbar_shadow", "progress_bar_masked"},
            new int[] {5, 6, 7},
            new int[] {R.layout.item_retry_button, R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.floating_button, 8);
        sViewsWithIds.put(R.id.tutorial_container, 9);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView6;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityContentsManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityContentsManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: errorLayout as 0 and progressLayout as 1, the ids onFieldChange switches
        // on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The toolbar shadow binding is held only here and is not observed, so its own changes set
        // no bit in this binding.
        this.mboundView6 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.mboundView6);
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit above the include bits 0x1 and 0x2; assigning it discards
            // include bits already set.
            mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        mboundView6.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags; any include with pending work makes the whole
        // binding pending.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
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
        // The three includes share this binding's lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is errorLayout and 1 is progressLayout; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding) object, fieldId);
            case 1 :
                return onChangeProgressLayout((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding ErrorLayout, int fieldId) {
        // Only a BR._all notice counts: from clean flags it sets 0x1, making hasPendingBindings
        // true until executeBindings clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressLayout(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding ProgressLayout, int fieldId) {
        // Same rule for the progress overlay, on bit 0x2.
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
            mDirtyFlags = 0;
        }
        // Flags are zeroed before the includes run, so changes they raise mark new bits instead of
        // being wiped.
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView6);
        executeBindingsOn(progressLayout);
    }
}

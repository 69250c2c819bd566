/*
 * Data binding for a layout whose only mapped view is a RelativeLayout. It holds no variables, so
 * binding just clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeLayoutDataBinding extends DescriptionBinding {
    /**
     * Starts with every bit set. The constructor then narrows it to 1 through invalidateAll, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public RelativeLayoutDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans a single view from root, and element 0 of the result, the
        // RelativeLayout, is passed to the superclass.
        super(bindingComponent, root, 0, (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        // Clearing the tag removes the binding marker the layout left on this view.
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here, so a bind only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

/*
 * Binds a layout with a toolbar, a submit button, a recycler list and two included layouts, a
 * toolbar shadow and a masked progress bar. The public constructor maps all seven views once. The
 * private constructor passes them to the superclass and registers both includes as child bindings.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner update this binding's
 * dirty flags, then forward to both includes. This binding stores no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class ProgressBarLayoutBinding extends ListScreenBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;
    /**
     * Bit 1 marks a change of the progress include and bit 2 marks a full invalidation. The value
     * starts with all bits set, until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots: the root at 0, the FrameLayout at 1 holding the includes at 2 and 3, and
        // the views with ids at 4 to 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"toolbar_shadow", "progress_bar_masked"}, new int[]{2, 3}, new int[]{R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.chapters_edit_submit_button, 5);
        sViewsWithIds.put(R.id.chapters_edit_list, 6);
    }

    public ProgressBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, sViewsWithIds));
    }

    // Views are mapped once and handed in here
    private ProgressBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Local field count 1 matches the single field id, 0, that onFieldChange handles.
        super(bindingComponent, view, 1, (ProgressBarMaskedBinding) bindings[3], (Button) bindings[5], (RecyclerView) bindings[6], (Toolbar) bindings[4]);
        // progressbar is set by the superclass from bindings[3], so it can only be registered
        // after super returns.
        setContainedBinding(this.progressbar);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        ((FrameLayout) bindings[1]).setTag((Object) null);
        this.toolbarShadow = (ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.toolbarShadow);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        // Forces a first full bind of this binding and both includes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so any change that arrives meanwhile
            // marks this binding dirty again.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarShadow);
        ViewDataBinding.executeBindingsOn(this.progressbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (this.toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (this.progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment sets the full-invalidation bit and drops any pending bit 1.
            this.mDirtyFlags = 2;
        }
        this.toolbarShadow.invalidateAll();
        this.progressbar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressMask((ProgressBarMaskedBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 marks a change of the whole included binding
    private boolean onChangeProgressMask(ProgressBarMaskedBinding ProgressBarMaskedBinding, int fieldId) {
        // Only a change of the whole include, field id 0, dirties this binding; changes to the
        // include's own fields return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, flags 0 become 1 and flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarShadow.setLifecycleOwner(lifecycleOwner);
        this.progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}

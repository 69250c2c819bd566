/*
 * Data binding for a layout whose root LinearLayout contains a FrameLayout that includes
 * toolbar_shadow and progress_bar layouts, plus a toolbar and a RecyclerView. It has no
 * expressions of its own. Its work is to keep both included bindings in step: invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each pass through to mboundView10 and
 * progressLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class RecyclerListBinding extends ActivityPrizeEntryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * The binding of the included toolbar_shadow layout in slot 2, registered as a child so it
     * rebinds with this one.
     */
    @Nullable
    public final ToolbarShadowBinding mboundView10;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit inside slot 1 and fill slots 2 (toolbar_shadow) and 3 (progress_bar).
        // Slots 4 and 5 are the id'd views below, six slots in all.
        sIncludes.setIncludes(1, new String[]{"toolbar_shadow", "progress_bar"}, new int[]{2, 3}, new int[]{R.layout.toolbar_shadow, R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable local field is declared. Its id 0 is the progressLayout include, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (RecyclerView) bindings[5], (Toolbar) bindings[4], (ProgressBarBinding) bindings[3]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((FrameLayout) bindings[1]).setTag((Object) null);
        this.mboundView10 = (ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.mboundView10);
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        // Must run after mboundView10 and progressLayout are assigned, because invalidateAll
        // dereferences both.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clears its own flags first, then each include runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(this.mboundView10);
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, so pending work in either include counts as
        // pending here.
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 (value 2). Bit 0 (value 1) is set separately when progressLayout reports a
            // change.
            this.mDirtyFlags = 2;
        }
        this.mboundView10.invalidateAll();
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewBase((ProgressBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewBase(ProgressBarBinding progressBarBinding, int fieldId) {
        // Only field id 0 sets bit 0 and reports the change as handled; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, yet stores nothing.
        return true;
    }
}

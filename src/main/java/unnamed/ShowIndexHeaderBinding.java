/*
 * Data binding for a header layout that declares no variables or observed fields. The constructor
 * maps the layout's views into fixed slots and passes them to GeneratedBinding. A single dirty
 * flag, guarded by this object's lock, makes hasPendingBindings report true until executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShowIndexHeaderBinding extends GeneratedBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, which
        // is why the numbering starts at 1.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.setting_button, 3);
        sViewsWithIds.put(R.id.show_index_button, 4);
        sViewsWithIds.put(R.id.header_progressBar, 5);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ShowIndexHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ShowIndexHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings and executeBindings read it
            // with.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; no view is changed.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}

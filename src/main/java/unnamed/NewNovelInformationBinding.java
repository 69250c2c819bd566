/*
 * Concrete binding for fragment_new_novel_information. It finds the seven input views by id in one
 * pass over the inflated tree and hands them to NovelsInformationBinding. The layout declares no
 * variables, so the only binding state is a dirty flag. Construction and invalidateAll set it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewNovelInformationBinding extends NovelsInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot of the array that mapBindings returns. Slot 0 is the root
        // ScrollView, so the table starts at 1 and the array needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novels_information_category_button, 1);
        sViewsWithIds.put(R.id.novels_information_volume_button, 2);
        sViewsWithIds.put(R.id.novels_information_progress_button, 3);
        sViewsWithIds.put(R.id.novels_information_rating_button, 4);
        sViewsWithIds.put(R.id.novels_information_accept_comment, 5);
        sViewsWithIds.put(R.id.novels_information_cover_image, 6);
        sViewsWithIds.put(R.id.novels_information_cover_button, 7);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewNovelInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewNovelInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the check box
        // in slot 5 comes first, then slots 1, 7, 6, 3, 4 and 2. Swapping two Button slots still
        // compiles but wires the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}

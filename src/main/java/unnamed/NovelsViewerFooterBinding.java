/*
 * Binds the viewer footer layout. It finds the block navigation buttons, their arrows and labels,
 * and the seek bar by id in one pass, then hands them to ViewerRightContainerBinding. No variables
 * are bound, so its only state is a dirty flag. Construction and invalidateAll set it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NovelsViewerFooterBinding extends ViewerRightContainerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which is footer_layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.move_prev_block_btn, 1);
        sViewsWithIds.put(R.id.prev_arrow_image, 2);
        sViewsWithIds.put(R.id.prev_text, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.move_next_block_btn, 5);
        sViewsWithIds.put(R.id.next_text, 6);
        sViewsWithIds.put(R.id.next_arrow_image, 7);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelsViewerFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in the table. There are no included layouts,
        // hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NovelsViewerFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: slots 0, 5, 1,
        // 7, 6, 2, 3 and 4. Swapping same-typed slots such as 5 and 1 still compiles but swaps the
        // next and previous buttons.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            );
        // The root's tag is cleared after mapBindings has read it, and setRootTag then links the
        // root view to this binding.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

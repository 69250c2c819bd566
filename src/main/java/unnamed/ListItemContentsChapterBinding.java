/*
 * Typed access to a chapter row of the contents list: the root item layout and the chapter title.
 * mapBindings fills a two-slot array, root in slot 0 and list_item_contents_chapter_title in slot
 * 1, and the constructor copies both into public fields. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag. The title text is set directly by callers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemContentsChapterBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title id maps to slot 1, which the constructor casts into titleText.
        sViewsWithIds.put(R.id.list_item_contents_chapter_title, 1);
    }

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.TextView titleText;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemContentsChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemContentsChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag served only to find it during mapping, so it is cleared before setRootTag
        // stores this binding.
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag 0x1, replacing the all-ones starting value, and a rebind is
            // then requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is bound by expression; clearing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Gives typed access to one row of a novel's episode list: the root item layout, publication
 * status, title, date, character count and the bookmark layout with its count. mapBindings fills a
 * 7-slot array, the root in slot 0 and each id'd view in the slot set in the static map, and the
 * constructor copies each slot into its public field. There are no variables or observed fields,
 * so a rebind writes nothing and only clears the dirty flag. Callers set the row's contents
 * directly through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemContentsBlockBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the fields: list_item_contents_block_date goes to slot 3, which
        // the constructor casts into dateText. Changing a number means changing the matching cast.
        sViewsWithIds.put(R.id.list_item_contents_block_status, 1);
        sViewsWithIds.put(R.id.list_item_contents_block_title, 2);
        sViewsWithIds.put(R.id.list_item_contents_block_date, 3);
        sViewsWithIds.put(R.id.list_item_contents_block_char_count, 4);
        sViewsWithIds.put(R.id.list_item_contents_block_bookmark, 5);
        sViewsWithIds.put(R.id.list_item_contents_block_bookmark_count, 6);
    }

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final jp.co.cyvalia.novel_manage.views.contents.PublicationStatusTextView statusView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView charCountText;

    @NonNull
    public final android.widget.LinearLayout bookmarkLayout;

    @NonNull
    public final android.widget.TextView bookmarkCountText;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemContentsBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemContentsBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // The root keeps its place in slot 0 as itemLayout; its tag served only to find it and is
        // cleared before setRootTag stores the binding.
        this.itemLayout.setTag(null);
        this.statusView = (jp.co.cyvalia.novel_manage.views.contents.PublicationStatusTextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.dateText = (android.widget.TextView) bindings[3];
        this.charCountText = (android.widget.TextView) bindings[4];
        // Slot 5 is the bookmark container and slot 6 its count text, so both are reachable to
        // show or hide together.
        this.bookmarkLayout = (android.widget.LinearLayout) bindings[5];
        this.bookmarkCountText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; the field starts with all bits set and is narrowed here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until executeBindings resets the flags.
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
        // With nothing bound by expression, this just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

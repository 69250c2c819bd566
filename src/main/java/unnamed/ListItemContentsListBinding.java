/*
 * Typed access to a row of the novel list: root item layout, cover image, title, category and
 * publication status. mapBindings fills a five-slot array, root in slot 0 and the four ids in
 * slots 1 to 4, and the constructor casts each slot into its public field. With no variables or
 * observed fields, executeBindings only clears the dirty flag. The row's contents are set directly
 * through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemContentsListBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cover maps to slot 1, then title 2, category 3 and status 4. Each number must match
        // the slot cast in the constructor, or a field would get the wrong view type.
        sViewsWithIds.put(R.id.list_item_contents_list_cover, 1);
        sViewsWithIds.put(R.id.list_item_contents_list_title, 2);
        sViewsWithIds.put(R.id.list_item_contents_list_category, 3);
        sViewsWithIds.put(R.id.list_item_contents_list_status, 4);
    }

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView categoryText;

    @NonNull
    public final jp.co.cyvalia.novel_manage.views.contents.PublicationStatusTextView statusView;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemContentsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemContentsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag was needed only to find it during mapping; it is cleared before
        // setRootTag stores this binding.
        this.itemLayout.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.categoryText = (android.widget.TextView) bindings[3];
        // Slot 4 holds the status view, in the same kind of view the block row uses for its
        // status.
        this.statusView = (jp.co.cyvalia.novel_manage.views.contents.PublicationStatusTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the all-ones starting value to 0x1, the one flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from the constructor's invalidateAll until executeBindings resets the flags.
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
        // No expressions to evaluate, so this only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds an item layout whose root is a RelativeLayout and which holds five views located by id
 * through idViewMap. There is no model: setVariable stores nothing and executeBindings only clears
 * dirtyFlags, so a rebind does no view work beyond resetting the pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends BaseBinding2 {
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray idViewMap;

    static {
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is the root, which
        // is why mapBindings is asked for 6 slots.
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.notificationText, 1);
        idViewMap.put(R.id.bookmarkButton, 2);
        idViewMap.put(R.id.downloadButton, 3);
        idViewMap.put(R.id.top, 4);
        idViewMap.put(R.id.userTextView, 5);
    }

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idViewMap));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, not by id name: bindings[5] (userTextView) is passed first,
        // and bindings[1] (notificationText) is the ImageView argument.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[1], (Button) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4]);
        // dirtyFlags starts with all bits set; invalidateAll below then sets it to 1 and schedules
        // a rebind, so executeBindings runs at least once.
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // dirtyFlags is read and written only under this lock, so hasPendingBindings sees either
        // the invalidated value or the cleared one.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, so callers never see a variable rejected by this
        // binding.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Data binding for a layout holding a publication-status switch and two text views, with no bound
 * variables or expressions. The constructor maps the inflated views into a four-slot array, hands
 * them to the base class and then marks the binding dirty. executeBindings only clears that flag,
 * and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.percentlayout.widget.PercentRelativeLayout;

import jp.co.cyvalia.novel_manage.views.contents.PublicationStatusSwitchButton;

public class PublicationStatusBinding extends PublicationStatusBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, which is
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publication_status_switch, 1);
        sViewsWithIds.put(R.id.publish_status, 2);
        sViewsWithIds.put(R.id.next_publish_time, 3);
    }

    public PublicationStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PublicationStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PercentRelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3],
                (PublicationStatusSwitchButton) bindings[1]);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

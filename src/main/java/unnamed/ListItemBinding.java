/*
 * Binds a list item layout whose views are all located by id. It has no includes, no variables and
 * no observed fields, so nothing outside invalidateAll ever marks it dirty. One dirty bit, 0x1,
 * stands for a full invalidate, and executeBindings only clears it because the layout binds no
 * expressions. The views are passed once to the CardBinding constructor, and after that the
 * binding only keeps its own pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBinding extends CardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 12, and slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_frame, 1);
        sViewsWithIds.put(R.id.detailContainer, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.images, 4);
        sViewsWithIds.put(R.id.label1, 5);
        sViewsWithIds.put(R.id.labels, 6);
        sViewsWithIds.put(R.id.label2, 7);
        sViewsWithIds.put(R.id.ribbon, 8);
        sViewsWithIds.put(R.id.paid_badge, 9);
        sViewsWithIds.put(R.id.badge, 10);
        sViewsWithIds.put(R.id.overlay, 11);
        sViewsWithIds.put(R.id.iconImage, 12);
    }
    /**
     * -1 reports pending bindings until the constructor's invalidateAll sets the flags to 0x1.
     */
    public long mDirtyFlags = -1L;
    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus twelve views with ids; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[11]
                , (TextView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[6]
                , (View) bindings[7]
        );
        // Clears the tag mapBindings used to find the root frame.
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it stays set until executeBindings clears
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole binding pass, since there are no bound expressions or
        // nested bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

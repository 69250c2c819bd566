/*
 * Concrete data binding for a layout with a root LinearLayout, a clear-button ImageView and an
 * APEditText. It has no bound variables. idMap tells mapBindings which array slot receives each
 * view, and dirtyFlags only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.views.APEditText;

public class EditTextBinding extends IntroductionBinding {
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.clear_button, 1);
        // These values are slots in the array that mapBindings builds: slot 1 is cast to
        // ImageView, slot 2 to APEditText, and slot 0 holds the root LinearLayout.
        idMap.put(R.id.introduction_edit, 2);
    }

    public EditTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, idMap));
    }

    private EditTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (APEditText) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[1]);
        // -1 marks everything dirty until invalidateAll, called below, sets the flag to 1 and
        // requests a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the flag that hasPendingBindings
            // reads.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}

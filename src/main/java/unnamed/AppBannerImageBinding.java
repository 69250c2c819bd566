/*
 * Data binding for a layout whose root is a LinearLayout holding one AppBannerImageView; it has no
 * variables, so its only work is tracking whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.views.AppBannerImageView;

public class AppBannerImageBinding extends BannerBinding
{

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The banner image view is looked up by id into slot 1 of the binding array; slot 0 holds
        // the LinearLayout, which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.app_banner_image, 1);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true before the first invalidateAll or
     * executeBindings; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public AppBannerImageBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    // bindings are mapped once and then handed to the superclass
    private AppBannerImageBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0,
                (AppBannerImageView) bindings[1],
                (LinearLayout) bindings[0]);
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are bound here; clearing the flag under the same lock that
            // hasPendingBindings reads is the whole job.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted even though nothing is stored, so a
        // setVariable call on this binding always returns true.
        return true;
    }
}

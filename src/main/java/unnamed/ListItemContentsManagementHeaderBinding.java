package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

/**
 * Header row of the novel management list (list_item_contents_management_header): cover, title,
 * subtitle, the points and the included abstract section.
 */
public class ListItemContentsManagementHeaderBinding extends ProfileStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One entry per slot, 12 in all, matching the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include lives inside the root (slot 0) and its binding is stored in slot 11, which
        // the constructor passes on as the ContentCoverBinding argument.
        sIncludes.setIncludes(0,
            new String[] {"list_item_contents_abstract"},
            new int[] {11},
            new int[] {R.layout.list_item_contents_abstract});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10: cover 1, title 2, subtitle 3, points container 4, the points
        // view 5, and total, month, week, today and year 6 to 10.
        sViewsWithIds.put(R.id.list_item_contents_management_header_cover, 1);
        sViewsWithIds.put(R.id.list_item_contents_management_header_title, 2);
        sViewsWithIds.put(R.id.list_item_contents_management_header_subtitle, 3);
        sViewsWithIds.put(R.id.list_item_contents_management_header_points, 4);
        sViewsWithIds.put(R.id.points_view, 5);
        sViewsWithIds.put(R.id.points_total_view, 6);
        sViewsWithIds.put(R.id.points_month_view, 7);
        sViewsWithIds.put(R.id.points_week_view, 8);
        sViewsWithIds.put(R.id.points_today_view, 9);
        sViewsWithIds.put(R.id.points_year_view, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemContentsManagementHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemContentsManagementHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the one onFieldChange handles as id 0. The views follow the
        // superclass's parameter order, not slot order: slot 3 first, then 5, 6, 1, 7, 8, 4, 2, 9,
        // 10 and the included binding from 11.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[5]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[7]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[9]
            , (jp.co.cyvalia.commonlibrary.views.PointsTextView) bindings[10]
            , (unnamed.ContentCoverBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbarBinding as a child of this binding; the overrides below pass
        // invalidation, pending checks, the lifecycle owner and execution on to it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation and is kept apart from 0x1, which marks a change of
            // observed field 0.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a rebind is not skipped when only the child is
        // dirty.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its observations follow the same lifecycle as this
        // binding's.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 reporting BR._all sets 0x1 and returns true so a rebind follows;
        // any other field id returns false and changes nothing.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the child runs its pending bindings in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}

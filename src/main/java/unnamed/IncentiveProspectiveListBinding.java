/*
 * Binds a list layout that holds a RecyclerView and one included chart layout. The binding has no
 * variables of its own, and its pendingFlags holds the dirty bits. Each call that checks, executes
 * or invalidates bindings, or sets the lifecycle owner, is also passed on to the included chart
 * binding. mapBindings fills three slots: the root LinearLayout (0), the chart binding (1) and the
 * RecyclerView (2).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;

public class IncentiveProspectiveListBinding extends BaseBinding
{
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Starts at -1, with every bit set; any nonzero value makes hasPendingBindings return true
	 * until executeBindings resets it.
	 */
	public long pendingFlags = -1L;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0L) {
				return true;
			}
		}
		// The included chart binding counts as pending too, even when this binding's flags are
		// clear.
		if (chartItemBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int id, @Nullable final Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, @Nullable final Object o, final int fieldId) {
		// Only local field 0 with field id 0 sets bit 1; any other change returns false.
		if (localFieldId != 0) {
			return false;
		}
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Flags are reset before the chart binding runs, so a change raised during its
			// execution leaves this binding dirty again.
			pendingFlags = 0L;
		}
		executeBindingsOn(chartItemBinding);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Value 2 marks a full invalidation, and requestRebind then schedules executeBindings.
			pendingFlags = 2L;
		}
		chartItemBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		chartItemBinding.setLifecycleOwner(lifecycleOwner);
	}

	public IncentiveProspectiveListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, IncentiveProspectiveListBinding.includedLayouts, IncentiveProspectiveListBinding.viewIdMap));
	}

	private IncentiveProspectiveListBinding(@Nullable final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The chart binding is taken from slot 1 and the RecyclerView from slot 2.
		super(bindingComponent, root, 1, (ChartItemBinding) bindings[1], (RecyclerView) bindings[2]);
		setContainedBinding(chartItemBinding);
		final LinearLayout linearLayout = (LinearLayout) bindings[0];
		linearLayout.setTag((Object) null);
		setRootTag(root);
		// Called last, so the chart binding set by the superclass is invalidated as well.
		invalidateAll();
	}

	static {
		includedLayouts = new IncludedLayouts(3);
		// The chart layout is included in the root view in slot 0 and fills slot 1.
		IncentiveProspectiveListBinding.includedLayouts.setIncludes(0, new String[] { "item_incentive_prospective_line_chart" }, new int[] { 1 }, new int[] { R.layout.item_incentive_prospective_line_chart });
		viewIdMap = new SparseIntArray();
		IncentiveProspectiveListBinding.viewIdMap.put(R.id.recycler_view, 2);
	}
}

/*
 * Binds a layout with a toolbar, a shadow included below it and a masked progress overlay, the
 * last two taken from included layouts. The binding has no variables of its own, and its
 * pendingFlags holds the dirty bits. Checking, executing or invalidating bindings, and setting the
 * lifecycle owner, is passed on to the progress binding first and then to the shadow binding.
 * mapBindings fills seven slots: the root LinearLayout (0), a FrameLayout (1), the progress
 * binding (2), the shadow binding (3), the toolbar (4), the next button (5) and the container (6).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class MaskedToolbarBinding extends BaseMaskedToolbarBinding
{
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Starts at -1, with every bit set; nonzero means a rebind is pending.
	 */
	public long pendingFlags = -1L;
	@Nullable
	public final ToolbarShadowBinding toolbarShadowBinding;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0L) {
				return true;
			}
		}
		// Either included binding being dirty makes the whole binding pending, even when this
		// binding's own flags are 0.
		if (progressBarMasked.hasPendingBindings()) {
			return true;
		}
		if (toolbarShadowBinding.hasPendingBindings()) {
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
			// Cleared before the children execute, so a change raised during their run marks this
			// binding dirty again.
			pendingFlags = 0L;
		}
		executeBindingsOn(progressBarMasked);
		executeBindingsOn(toolbarShadowBinding);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Value 2 marks a full invalidation before both children are invalidated and a rebind
			// is requested.
			pendingFlags = 2L;
		}
		progressBarMasked.invalidateAll();
		toolbarShadowBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressBarMasked.setLifecycleOwner(lifecycleOwner);
		toolbarShadowBinding.setLifecycleOwner(lifecycleOwner);
	}

	public MaskedToolbarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, MaskedToolbarBinding.includedLayouts, MaskedToolbarBinding.viewIdMap));
	}

	private MaskedToolbarBinding(@Nullable final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The superclass receives the container, root, button, progress binding and toolbar from
		// slots 6, 0, 5, 2 and 4.
		super(bindingComponent, root, 1, (FrameLayout) bindings[6], (LinearLayout) bindings[0], (Button) bindings[5], (ProgressBarMaskedBinding) bindings[2], (Toolbar) bindings[4]);
		rootLayout.setTag((Object) null);
		((FrameLayout) bindings[1]).setTag((Object) null);
		// The shadow binding from slot 3 must be assigned before invalidateAll, which calls
		// invalidateAll on it.
		toolbarShadowBinding = (ToolbarShadowBinding) bindings[3];
		setContainedBinding((ViewDataBinding) toolbarShadowBinding);
		setContainedBinding((ViewDataBinding) progressBarMasked);
		setRootTag(root);
		invalidateAll();
	}

	static {
		includedLayouts = new IncludedLayouts(7);
		// Both layouts are included in the FrameLayout in slot 1 and fill slots 2 and 3 in the
		// order listed.
		MaskedToolbarBinding.includedLayouts.setIncludes(1, new String[] { "progress_bar_masked", "toolbar_shadow" }, new int[] { 2, 3 }, new int[] { R.layout.progress_bar_masked, R.layout.toolbar_shadow });
		viewIdMap = new SparseIntArray();
		// Each id maps a view without binding expressions to its slot, which the constructor reads
		// back.
		MaskedToolbarBinding.viewIdMap.put(R.id.toolbar, 4);
		MaskedToolbarBinding.viewIdMap.put(R.id.next_button, 5);
		MaskedToolbarBinding.viewIdMap.put(R.id.new_novel_container, 6);
	}
}

/*
 * Binds a content layout whose toolbar and progress overlay come from two included layouts. It has
 * no variables of its own, so the binding's own state is only the dirty bits in pendingFlags.
 * Every hasPendingBindings, executeBindings, invalidateAll and setLifecycleOwner call is passed on
 * to both included bindings. mapBindings fills eight slots: the coordinator (0), the content frame
 * (1), the toolbar shadow (2), the progress layout (3), the app bar (4), the toolbar (5), the back
 * button (6) and the list (7).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class ContentWithToolbarBinding extends BaseToolbarBinding
{
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIdMap;
	/**
	 * Starts at -1, with every bit set; nonzero means a rebind is pending and executeBindings
	 * resets it to 0.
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
		// The children are checked outside the lock, after this binding's own flags.
		if (toolbarShadowBinding.hasPendingBindings()) {
			return true;
		}
		if (progressLayout.hasPendingBindings()) {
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
		// Only a change on observed field 0 with field id 0 sets bit 1; any other change is
		// reported as not handled.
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
			// Flags are cleared before the children run, so a change raised during execution marks
			// the binding dirty again.
			pendingFlags = 0L;
		}
		executeBindingsOn(toolbarShadowBinding);
		executeBindingsOn(progressLayout);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			pendingFlags = 2L;
		}
		toolbarShadowBinding.invalidateAll();
		progressLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarShadowBinding.setLifecycleOwner(lifecycleOwner);
		progressLayout.setLifecycleOwner(lifecycleOwner);
	}

	public ContentWithToolbarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ContentWithToolbarBinding.includedLayouts, ContentWithToolbarBinding.viewIdMap));
	}

	private ContentWithToolbarBinding(@Nullable final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The superclass is given the views from their mapped slots, and it holds progressLayout.
		super(bindingComponent, root, 1, (AppBarLayout) bindings[4], (RecyclerView) bindings[7], (ProgressBarMaskedBinding) bindings[3], (Button) bindings[6], (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0], (Toolbar) bindings[5]);
		setContainedBinding((ViewDataBinding) progressLayout);
		contentFrame.setTag((Object) null);
		coordinatorLayout.setTag((Object) null);
		toolbarShadowBinding = (ToolbarShadowBinding) bindings[2];
		setContainedBinding((ViewDataBinding) toolbarShadowBinding);
		setRootTag(root);
		// This must follow the assignment of toolbarShadowBinding, because invalidateAll calls
		// invalidateAll on it.
		invalidateAll();
	}

	static {
		includedLayouts = new IncludedLayouts(8);
		// Both layouts are included inside the view in slot 1, and they fill slots 2 and 3 in the
		// order listed.
		ContentWithToolbarBinding.includedLayouts.setIncludes(1, new String[] { "toolbar_shadow", "progress_bar_masked" }, new int[] { 2, 3 }, new int[] { R.layout.toolbar_shadow, R.layout.progress_bar_masked });
		viewIdMap = new SparseIntArray();
		// These ids have no binding expressions of their own; each maps a view to its slot.
		ContentWithToolbarBinding.viewIdMap.put(R.id.appbar, 4);
		ContentWithToolbarBinding.viewIdMap.put(R.id.toolbar, 5);
		ContentWithToolbarBinding.viewIdMap.put(R.id.back_button, 6);
		ContentWithToolbarBinding.viewIdMap.put(R.id.contents_edit_list, 7);
	}
}

/*
 * Data binding for a layout with a Toolbar, text views, edit texts, a button and two included
 * layouts, toolbar_shadow and progress_bar_masked. The static tables tell mapBindings how to fill
 * a 10-slot array from the root view. The constructor hands those views to the base class, keeps
 * the shadow include and registers both includes as contained bindings. No variables of its own
 * are bound, so the work is mostly tracking dirtyFlags and forwarding invalidate, execute,
 * pending-check and lifecycle calls to the two includes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;
import jp.co.cyvalia.commonlibrary.views.APEditText;

public class ProgressToolbarBinding extends BaseDataBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public long dirtyFlags;
    @Nullable
    public final ToolbarShadowBinding toolbarShadowBinding;
    static {
        // Slot 1 holds the two includes at slots 2 and 3, VIEW_ID_TO_INDEX puts the id-matched
        // views in slots 4 to 9, and the root fills slot 0, which gives the array size of 10 used
        // in the constructor.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"toolbar_shadow", "progress_bar_masked"}, new int[]{2, 3}, new int[]{R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.call_nagat, 4);
        VIEW_ID_TO_INDEX.put(R.id.input_search_word, 5);
        VIEW_ID_TO_INDEX.put(R.id.next_search_word_button, 6);
        VIEW_ID_TO_INDEX.put(R.id.next_words_desc, 7);
        VIEW_ID_TO_INDEX.put(R.id.next_words, 8);
        VIEW_ID_TO_INDEX.put(R.id.prev_words, 9);
    }

    public ProgressToolbarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, ProgressToolbarBinding.INCLUDES, ProgressToolbarBinding.VIEW_ID_TO_INDEX));
    }

    private ProgressToolbarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[8], (APEditText)bindings[7], (TextView)bindings[9], (APEditText)bindings[6], (ProgressBarMaskedBinding)bindings[3], (Button)bindings[5], (Toolbar)bindings[4]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2, which still counts as pending.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        ((FrameLayout)bindings[1]).setTag((Object)null);
        this.toolbarShadowBinding = (ToolbarShadowBinding)bindings[2];
        this.setContainedBinding(this.toolbarShadowBinding);
        this.setContainedBinding(this.progressLayout);
        // Stores this binding on the root view so the library can find it from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run, so a change reported
            // during execution sets a bit that stays pending.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarShadowBinding);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarShadowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is set only here, which leaves bit 1 for field changes from the included
            // progress binding.
            this.dirtyFlags = 2L;
        }
        this.toolbarShadowBinding.invalidateAll();
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only local field 0 is observed, matching the local field count of 1 passed to the base.
        // A change to its field 0 sets bit 1 and returns true so a rebind follows; any other id is
        // ignored.
        switch (localFieldId) {
            case 0: {
                ProgressBarMaskedBinding binding = (ProgressBarMaskedBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarShadowBinding.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

}

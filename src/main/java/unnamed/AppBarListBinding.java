/*
 * Binds a layout whose views are found by id and whose two included layouts, a toolbar shadow and
 * a masked progress bar, have bindings of their own. The static tables tell mapBindings where each
 * view goes in a 14-slot array, and the constructor hands those slots to the superclass in the
 * order it expects. executeBindings evaluates nothing itself. The dirty flags only track
 * invalidation and changes on the progress-mask binding, and most work is passed on to the two
 * included bindings.
 */
package unnamed;

import jp.co.cyvalia.commonlibrary.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarListBinding extends AbstractContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the container, holds the two includes, placed in slots 3 and 4. Slots 5 to 13
        // come from sViewsWithIds, which leaves slots 0 and 2 for tagged views that the
        // constructor only untags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_shadow", "progress_bar_masked"},
            new int[] {3, 4},
            new int[] {R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_appbar_container, 5);
        sViewsWithIds.put(R.id.delList_action_bar, 6);
        sViewsWithIds.put(R.id.del_mode_check_all, 7);
        sViewsWithIds.put(R.id.del_mode_search_without_edit_text_layout, 8);
        sViewsWithIds.put(R.id.del_mode_check_btn, 9);
        sViewsWithIds.put(R.id.del_mode_search_without_clear_btn, 10);
        sViewsWithIds.put(R.id.del_mode_search_without_edit_text, 11);
        sViewsWithIds.put(R.id.del_mode_search_without_cancel_btn, 12);
        sViewsWithIds.put(R.id.mask_test, 13);
    }
    // views
    @Nullable
    public final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding toolbarShadow;

    public AppBarListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppBarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field, id 0 in onFieldChange. The casts follow the
        // superclass parameter order, not slot order, so slot 9 comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clears the binding tags that mapBindings read from these views.
        this.maskContainer.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.toolbarShadow = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[3];
        setContainedBinding(this.toolbarShadow);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        setContainedBinding(this.progressMask);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces them with flag 1
        // before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so each one rebinds its own views.
        toolbarShadow.invalidateAll();
        progressMask.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, and the included bindings are
            // checked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (progressMask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return progressMaskObservable((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean progressMaskObservable(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressMask, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole progress-mask binding sets flag 0, and other field ids
            // are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change raised during them
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarShadow);
        executeBindingsOn(progressMask);
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): progressMask
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShadow.setLifecycleOwner(lifecycleOwner);
        progressMask.setLifecycleOwner(lifecycleOwner);
    }
}

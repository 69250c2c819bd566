/*
 * Binds the settings chapters screen layout. The two static tables tell mapBindings which views
 * are included layouts and which plain views to fetch by id. The constructor passes the found
 * views to SettingsChaptersBinding and keeps the container views here. The layout has no
 * variables, so the binding's only state is mDirtyFlags: 0x1 marks a change in the included
 * progress bar binding and 0x2 a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle that state and then forward to the toolbar
 * shadow and progress bar includes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

public class ActivitySettingsChaptersBinding extends SettingsChaptersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the number of view slots, the same count given to mapBindings, so the bindings
        // array holds indexes 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The FrameLayout at index 3 holds two includes, and the arrays pair up by position, so
        // toolbar_shadow fills slot 5 and progress_bar_masked fills slot 6.
        sIncludes.setIncludes(3,
            new String[] {"toolbar_shadow", "progress_bar_masked"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        // These are the views found only by id, each mapped to its slot; the constructor reads
        // slots 2, 4, 7, 8 and 9 from them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.submit_button, 7);
        sViewsWithIds.put(R.id.add_button, 8);
        sViewsWithIds.put(R.id.tutorial_view, 9);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView5;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingsChaptersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsChaptersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which here is only the progressbar include
        // (local id 0 in onFieldChange). Each cast follows a slot from the static tables, so
        // moving a view in the layout means keeping these indexes matched.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The toolbar shadow include is kept only in this class. setContainedBinding makes this
        // binding its container, as it also does for progressbar on the next line.
        this.mboundView5 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.progressbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops the 0x1 change bit, since the full-invalidation bit 0x2
            // already covers it.
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (progressbar.hasPendingBindings()) {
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
        mboundView5.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressbar((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressbar(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding Progressbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1 and returns true to request a rebind; a
        // change to a single field of the include returns false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the includes run, so a change that arrives meanwhile sets
            // its bit again and hasPendingBindings still reports it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView5);
        executeBindingsOn(progressbar);
    }
}

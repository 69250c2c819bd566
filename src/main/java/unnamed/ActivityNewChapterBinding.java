/*
 * Binds the new-chapter layout: the toolbar, the title edit field and the confirm button are found
 * by id, and two layouts are included under the FrameLayout at slot 2. Of the two included
 * bindings, only the masked progress bar is observed as a local field. Both are contained, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to the toolbar
 * shadow binding and progressBinding in that order. The flags use 0x1 for a progress-bar change
 * and 0x2 for a full rebind.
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

public class ActivityNewChapterBinding extends NewChapterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Only parent slot 2 has includes: the toolbar shadow goes to slot 5 and the masked
        // progress bar to slot 6.
        sIncludes.setIncludes(2,
            new String[] {"toolbar_shadow", "progress_bar_masked"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.chapter_title_edit, 3);
        sViewsWithIds.put(R.id.chapter_confirm_button, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView5;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewChapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, with slot 6 the highest include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only progressBinding (id 0) is observed. The toolbar shadow at slot
        // 5 is contained but raises no field changes here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[6]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[5];
        // Linking both included bindings routes their rebind requests through this binding.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and replaces any pending 0x1 from a progress-bar change.
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked only when this binding's own flags are clear; either
        // one being dirty yields true.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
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
        // Both included bindings share this binding's lifecycle owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBinding(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding ProgressBinding, int fieldId) {
        // A BR._all notice from the progress bar sets bit 0x1. If a full rebind is already
        // pending, the flags read 0x2 | 0x1 = 0x3. Other field ids return false.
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
            // The flags are cleared before the included bindings run, so a change they report
            // during execution sets its bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView5);
        executeBindingsOn(progressBinding);
    }
}

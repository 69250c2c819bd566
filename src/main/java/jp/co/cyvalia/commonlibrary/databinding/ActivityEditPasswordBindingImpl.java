/*
 * Binds the activity_edit_password view tree. Static tables place the root, a container, two
 * included layouts and nine id-bearing views into a thirteen-entry array, and the constructor
 * casts those slots into typed fields and registers both included bindings as children.
 * mDirtyFlags, guarded by the instance lock, records whether work is pending: invalidateAll and
 * the progress binding's change callback set it, and executeBindings clears it before running the
 * children. Invalidate, pending checks and lifecycle changes are forwarded to both includes. No
 * variable is bound, so each pass only runs the children's pending bindings.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root RelativeLayout, 1 the FrameLayout, 2 toolbar_shadow, 3
        // progress_bar_masked, and 4 to 12 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The progress include under slot 0 goes to slot 3; the toolbar_shadow include under slot
        // 1 goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_masked"},
            new int[] {3},
            new int[] {R.layout.progress_bar_masked});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_shadow"},
            new int[] {2},
            new int[] {R.layout.toolbar_shadow});
        // Each id maps to the array index the constructor reads, for example the register button
        // at 11 and the reminder link at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.current_password_edit, 5);
        sViewsWithIds.put(R.id.current_password, 6);
        sViewsWithIds.put(R.id.new_password_edit, 7);
        sViewsWithIds.put(R.id.new_password, 8);
        sViewsWithIds.put(R.id.new_password_confirm_edit, 9);
        sViewsWithIds.put(R.id.new_password_confirm, 10);
        sViewsWithIds.put(R.id.edit_password_register_btn, 11);
        sViewsWithIds.put(R.id.login_password_reminder_link, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView11;

    public ActivityEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree in a single pass into an array of 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order rather than in index order; for example
        // current_password (6) comes before its wrapper (5).
        super(bindingComponent, root, 1
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[3]
            , (android.widget.Button) bindings[11]
            , (jp.co.cyvalia.commonlibrary.views.APTextView) bindings[12]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[8]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Registers the progress include as a child of this binding.
        setContainedBinding(this.editPassProgress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the mapping tag from the plain containers, which are not exposed as public fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Tags the root so a later bind on this view finds this instance.
        setRootTag(root);
        // Starts dirty, so the first scheduled pass executes both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the invalidate bit is 0x2, because bit 0 is taken by the one observed
                // field.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        editPassProgress.invalidateAll();
        // Defers execution to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as pending too, so a caller waiting on this binding also waits
        // on them.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (editPassProgress.hasPendingBindings()) {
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
        // Both includes receive the same owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        editPassProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0, the progress include, is the only observed local field.
        switch (localFieldId) {
            case 0 :
                return onChangeEditPassProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPassProgress(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding EditPassProgress, int fieldId) {
        // Only whole-object changes mark this binding dirty; property-specific ids return false.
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
            // Cleared first, so changes that come in while the children execute stay recorded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(editPassProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editPassProgress
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

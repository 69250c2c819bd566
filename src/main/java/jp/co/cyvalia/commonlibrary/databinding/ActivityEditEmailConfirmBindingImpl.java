/*
 * Binds the activity_edit_email_confirm view tree. A static table maps id-bearing views and two
 * included layouts to slots of an eight-entry array; the constructor casts those slots into typed
 * fields and registers the progress and toolbar-shadow bindings as children. State lives in
 * mDirtyFlags, guarded by the instance lock: invalidateAll and field-change callbacks set it and
 * executeBindings clears it. Invalidate, pending checks, lifecycle and execute calls are all
 * forwarded to both children. The entity is stored, but no view reads it, so executing only runs
 * the children's pending work.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class ActivityEditEmailConfirmBindingImpl extends ActivityEditEmailConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root RelativeLayout, 1 the FrameLayout, 2 toolbar_shadow, 3
        // progress_bar_masked, and 4 to 7 the views with ids below; the count must match the size
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The progress_bar_masked include sits directly under slot 0 and is stored in slot 3; the
        // toolbar_shadow include sits under slot 1 and goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_masked"},
            new int[] {3},
            new int[] {R.layout.progress_bar_masked});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_shadow"},
            new int[] {2},
            new int[] {R.layout.toolbar_shadow});
        // Views found by id land at these slot numbers, which the private constructor then uses as
        // array indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.edit_email_confirm_verify_code_input, 5);
        sViewsWithIds.put(R.id.edit_email_confirm_verify_code, 6);
        sViewsWithIds.put(R.id.edit_email_confirm_register_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The toolbar_shadow binding from slot 2 is kept private, but it still gets every invalidate,
     * lifecycle and execute call.
     */
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView11;

    public ActivityEditEmailConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 8 using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditEmailConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field id 0 is editPassProgress, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Marks the included binding as contained by this one, so it is treated as a child.
        setContainedBinding(this.editPassProgress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view during mapping; it is no longer needed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Tags the root with this binding, so a later bind or getBinding on the same view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Leaves the binding dirty from the start, so the first scheduled pass also executes both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits; hasPendingBindings only tests for non-zero,
                // so this one bit is enough.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        editPassProgress.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; the children are asked only when
        // this binding is itself clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only the entity id is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.entity == variableId) {
            setEntity((jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, because no view
     * here is bound to the entity.
     */
    public void setEntity(@Nullable jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity Entity) {
        this.mEntity = Entity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so they observe with the same lifecycle as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        editPassProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEditPassProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPassProgress(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding EditPassProgress, int fieldId) {
        // Only a whole-object change of the included binding sets flag 0 and returns true; any
        // other field id returns false.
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
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(editPassProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editPassProgress
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

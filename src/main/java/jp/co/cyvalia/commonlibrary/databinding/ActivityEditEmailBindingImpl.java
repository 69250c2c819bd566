/*
 * Concrete binding for activity_edit_email that locates views by id, wires two included layouts,
 * and passes invalidation, rebinding and the lifecycle owner on to them. The static tables map
 * layout ids and include tags to slots in a 12-element array that mapBindings fills. The private
 * constructor casts those slots into the parent's fields. The entity variable is stored but drives
 * no view updates, so executeBindings only runs the two nested bindings.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

public class ActivityEditEmailBindingImpl extends ActivityEditEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root, 1 the frame, 2 and 3 the included layouts, and 4 to
        // 11 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // progress_bar_masked is included under slot 0 and lands in slot 3, while toolbar_shadow,
        // included under slot 1, lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_masked"},
            new int[] {3},
            new int[] {jp.co.cyvalia.commonlibrary.R.layout.progress_bar_masked});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_shadow"},
            new int[] {2},
            new int[] {jp.co.cyvalia.commonlibrary.R.layout.toolbar_shadow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.toolbar, 4);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_current_email, 5);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_new_email_input, 6);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_new_email, 7);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_password_input, 8);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_password, 9);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_register_btn, 10);
        sViewsWithIds.put(jp.co.cyvalia.commonlibrary.R.id.edit_email_to_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView11;

    public ActivityEditEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 makes editPassProgress observed field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[5]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            , (jp.co.cyvalia.commonlibrary.views.APTextView) bindings[11]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Links the nested binding to this one so it is treated as contained.
        setContainedBinding(this.editPassProgress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty at construction, so the first pass runs the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; bit 0x1 is reserved for
                // editPassProgress changes.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too, so a full refresh covers the included layouts.
        mboundView11.invalidateAll();
        editPassProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding or either included binding has any.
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
        // Only BR.entity is recognised; any other id returns false so the caller knows it was
        // ignored.
        if (jp.co.cyvalia.commonlibrary.BR.entity == variableId) {
            setEntity((jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity Entity) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // entity.
        this.mEntity = Entity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so they observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        editPassProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is editPassProgress, matching the localFieldCount of 1 passed to super.
                return onChangeEditPassProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPassProgress(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding EditPassProgress, int fieldId) {
        // Only a whole-binding change (BR._all) counts; any other field id returns false and marks
        // nothing.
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
            // Flags are cleared before the nested runs, so changes made during them set fresh
            // bits.
            mDirtyFlags = 0;
        }
        // There are no local expressions, so running the two nested bindings is all the work.
        executeBindingsOn(mboundView11);
        executeBindingsOn(editPassProgress);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x4L,
     * because field initialisers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

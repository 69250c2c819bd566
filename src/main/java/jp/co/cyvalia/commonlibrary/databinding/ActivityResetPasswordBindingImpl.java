/*
 * Wires the views of the reset-password layout into the fields of ActivityResetPasswordBinding
 * through a 12-slot index table and keeps the two included bindings in step with it. It binds no
 * variables of its own. Its dirty flags track only invalidation and changes reported for the
 * progress include, and executeBindings clears them and runs the children. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to both includes.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root, 1 the content frame, 2 the toolbar_shadow include, 3 the
    // progress_bar_masked include, and 4 to 11 the views listed below by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"progress_bar_masked"},
        new int[] {3},
        new int[] {R.layout.progress_bar_masked});
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_shadow"},
        new int[] {2},
        new int[] {R.layout.toolbar_shadow});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the private constructor casts, and the order here does not follow
    // the constructor's argument order. For example, slot 8 becomes resetPassNewPassword while
    // slot 6 becomes resetPassVerifyCode.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.reset_pass_verify_code_input, 5);
    sViewsWithIds.put(R.id.reset_pass_verify_code, 6);
    sViewsWithIds.put(R.id.reset_pass_new_password_edit, 7);
    sViewsWithIds.put(R.id.reset_pass_new_password, 8);
    sViewsWithIds.put(R.id.reset_pass_new_password_confirm_edit, 9);
    sViewsWithIds.put(R.id.reset_pass_new_password_confirm, 10);
    sViewsWithIds.put(R.id.reset_pass_register_btn, 11);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final FrameLayout contentLayout;
  @Nullable
  private final ToolbarShadowBinding mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 12 must equal the size of sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, id 0, stands for the progress include that onFieldChange handles.
    super(bindingComponent, root, 1
        , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[3]
        , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[8]
        , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.Button) bindings[11]
        , (jp.co.cyvalia.commonlibrary.views.APEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    setContainedBinding(this.editPassProgress);
    // Only the two layout containers have their tags cleared; the other views come from
    // sViewsWithIds.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.FrameLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.mboundView1 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[2];
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // This call comes last because it reaches into mboundView1 and editPassProgress, which must
    // already be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit that invalidation sets. executeBindings clears it without reading
        // it, so it only marks this binding as pending until the next pass.
        mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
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
    // The includes are checked outside the lock, and either one with work pending makes this
    // binding pending.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (editPassProgress.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    editPassProgress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEditPassProgress((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEditPassProgress(
      jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding EditPassProgress,
      int fieldId) {
    // Only BR._all marks bit 0x1 and returns true; any other fieldId returns false.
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
    // There are no variables to read, so the pass only clears the flags under the lock and then
    // executes the two includes in order.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(editPassProgress);
  }
}

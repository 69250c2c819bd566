/*
 * Typed view holder for the activity_edit_password layout. Its final fields expose the current,
 * new and confirmation password fields with their TextInputLayout wrappers, the register button,
 * the reminder link, the included progress-mask binding and the toolbar. The class holds no
 * bindable variable and has no setters, so callers work with the views directly. The static
 * inflate and bind overloads supply the default DataBindingComponent when none is given and
 * delegate to ViewDataBinding with this layout's resource id.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.views.APEditText;
import jp.co.cyvalia.commonlibrary.views.APTextView;

public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final APEditText currentPassword;

  /**
   * The wrapper around currentPassword; the other two password fields each have a matching pair
   * below.
   */
  @NonNull
  public final TextInputLayout currentPasswordEdit;

  /**
   * A binding for the included progress-mask layout, not a View; its views are reached through
   * that binding's own fields or getRoot.
   */
  @NonNull
  public final ProgressBarMaskedBinding editPassProgress;

  @NonNull
  public final Button editPasswordRegisterBtn;

  @NonNull
  public final APTextView loginPasswordReminderLink;

  @NonNull
  public final APEditText newPassword;

  @NonNull
  public final APEditText newPasswordConfirm;

  @NonNull
  public final TextInputLayout newPasswordConfirmEdit;

  @NonNull
  public final TextInputLayout newPasswordEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three APEditText and three TextInputLayout parameters share types, so swapping two of them
   * still compiles but wires the wrong view to a field.
   */
  public ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      APEditText currentPassword, TextInputLayout currentPasswordEdit,
      ProgressBarMaskedBinding editPassProgress, Button editPasswordRegisterBtn,
      APTextView loginPasswordReminderLink, APEditText newPassword, APEditText newPasswordConfirm,
      TextInputLayout newPasswordConfirmEdit, TextInputLayout newPasswordEdit, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPassword = currentPassword;
    this.currentPasswordEdit = currentPasswordEdit;
    this.editPassProgress = editPassProgress;
    this.editPasswordRegisterBtn = editPasswordRegisterBtn;
    this.loginPasswordReminderLink = loginPasswordReminderLink;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.newPasswordConfirmEdit = newPasswordConfirmEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and continues through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new tree.
   */
  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_edit_password layout id and casts it to this type.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}

/*
 * Declares the view references for a layout with a masked progress include, three APEditText
 * inputs each paired with a TextInputLayout, a button and a toolbar. It also offers static entry
 * points that inflate or bind R.layout.activity_reset_password. The class is abstract and its
 * constructor only stores the views a subclass hands it. The non-deprecated inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads
 * that take the component explicitly.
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

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarMaskedBinding editPassProgress;

  @NonNull
  public final APEditText resetPassNewPassword;

  @NonNull
  public final APEditText resetPassNewPasswordConfirm;

  @NonNull
  public final TextInputLayout resetPassNewPasswordConfirmEdit;

  @NonNull
  public final TextInputLayout resetPassNewPasswordEdit;

  @NonNull
  public final Button resetPassRegisterBtn;

  @NonNull
  public final APEditText resetPassVerifyCode;

  @NonNull
  public final TextInputLayout resetPassVerifyCodeInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The remaining
   * arguments are stored as given, without null checks.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarMaskedBinding editPassProgress, APEditText resetPassNewPassword,
      APEditText resetPassNewPasswordConfirm, TextInputLayout resetPassNewPasswordConfirmEdit,
      TextInputLayout resetPassNewPasswordEdit, Button resetPassRegisterBtn,
      APEditText resetPassVerifyCode, TextInputLayout resetPassVerifyCodeInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassProgress = editPassProgress;
    this.resetPassNewPassword = resetPassNewPassword;
    this.resetPassNewPasswordConfirm = resetPassNewPasswordConfirm;
    this.resetPassNewPasswordConfirmEdit = resetPassNewPasswordConfirmEdit;
    this.resetPassNewPasswordEdit = resetPassNewPasswordEdit;
    this.resetPassRegisterBtn = resetPassRegisterBtn;
    this.resetPassVerifyCode = resetPassVerifyCode;
    this.resetPassVerifyCodeInput = resetPassVerifyCodeInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null parent and attachToRoot false, so the result is
    // attached to no view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, the inflated tree gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; the binding is returned in
    // either case.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityResetPasswordBinding)bind(bindingComponent, view, R.layout.activity_reset_password);
  }
}

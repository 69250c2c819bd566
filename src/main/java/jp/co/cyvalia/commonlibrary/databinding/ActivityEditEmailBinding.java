/*
 * Abstract data-binding class for the activity_edit_email layout, which exposes its views as final
 * fields plus one bindable UserProfileEntity variable. The static inflate and bind methods all go
 * through ViewDataBinding with R.layout.activity_edit_email. ActivityEditEmailBindingImpl supplies
 * the view lookup and setEntity.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity;
import jp.co.cyvalia.commonlibrary.views.APEditText;
import jp.co.cyvalia.commonlibrary.views.APTextView;

public abstract class ActivityEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final APEditText editEmailCurrentEmail;

  @NonNull
  public final APEditText editEmailNewEmail;

  @NonNull
  public final TextInputLayout editEmailNewEmailInput;

  @NonNull
  public final APEditText editEmailPassword;

  @NonNull
  public final TextInputLayout editEmailPasswordInput;

  @NonNull
  public final Button editEmailRegisterBtn;

  @NonNull
  public final APTextView editEmailToConfirm;

  /**
   * A nested binding for an included layout rather than a plain view, so it carries its own
   * bindings and lifecycle.
   */
  @NonNull
  public final ProgressBarMaskedBinding editPassProgress;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public UserProfileEntity mEntity;

  /**
   * _localFieldCount is the number of observed child bindings. The view arguments arrive already
   * located, so this constructor only stores them.
   */
  public ActivityEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      APEditText editEmailCurrentEmail, APEditText editEmailNewEmail,
      TextInputLayout editEmailNewEmailInput, APEditText editEmailPassword,
      TextInputLayout editEmailPasswordInput, Button editEmailRegisterBtn,
      APTextView editEmailToConfirm, ProgressBarMaskedBinding editPassProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmailCurrentEmail = editEmailCurrentEmail;
    this.editEmailNewEmail = editEmailNewEmail;
    this.editEmailNewEmailInput = editEmailNewEmailInput;
    this.editEmailPassword = editEmailPassword;
    this.editEmailPasswordInput = editEmailPasswordInput;
    this.editEmailRegisterBtn = editEmailRegisterBtn;
    this.editEmailToConfirm = editEmailToConfirm;
    this.editPassProgress = editPassProgress;
    this.toolbar = toolbar;
  }

  /**
   * In ActivityEditEmailBindingImpl this only stores the entity, without marking anything dirty or
   * requesting a rebind.
   */
  public abstract void setEntity(@Nullable UserProfileEntity entity);

  @Nullable
  public UserProfileEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params, and it is where the inflated view is added when attachToRoot is
    // true.
    return (ActivityEditEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_email, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view is left detached.
    return (ActivityEditEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_email, null, false, bindingComponent);
  }

  /**
   * Binds to a view that has already been inflated; the view must come from the
   * activity_edit_email layout for the cast to hold.
   */
  public static ActivityEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityEditEmailBinding)bind(bindingComponent, view, R.layout.activity_edit_email);
  }
}

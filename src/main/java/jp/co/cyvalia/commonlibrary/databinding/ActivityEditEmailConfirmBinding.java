/*
 * Typed view holder for the activity_edit_email_confirm layout. Its final fields expose the
 * register button, the verification-code field and its input layout, the included progress-mask
 * binding and the toolbar, and a bindable user profile entity carries the screen's data. The
 * static inflate and bind overloads fill in the default DataBindingComponent when none is passed
 * and hand off to the ViewDataBinding helpers with this layout's resource id. A concrete subclass
 * supplies setEntity and decides what happens to the value.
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

public abstract class ActivityEditEmailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button editEmailConfirmRegisterBtn;

  @NonNull
  public final APEditText editEmailConfirmVerifyCode;

  @NonNull
  public final TextInputLayout editEmailConfirmVerifyCodeInput;

  @NonNull
  public final ProgressBarMaskedBinding editPassProgress;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public UserProfileEntity mEntity;

  /**
   * Parameters are positional, so a caller must pass each view in exactly this order;
   * _localFieldCount tells ViewDataBinding how many observable local fields to reserve.
   */
  public ActivityEditEmailConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button editEmailConfirmRegisterBtn, APEditText editEmailConfirmVerifyCode,
      TextInputLayout editEmailConfirmVerifyCodeInput, ProgressBarMaskedBinding editPassProgress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmailConfirmRegisterBtn = editEmailConfirmRegisterBtn;
    this.editEmailConfirmVerifyCode = editEmailConfirmVerifyCode;
    this.editEmailConfirmVerifyCodeInput = editEmailConfirmVerifyCodeInput;
    this.editPassProgress = editPassProgress;
    this.toolbar = toolbar;
  }

  /**
   * Whatever the subclass stores in mEntity here is what getEntity later returns.
   */
  public abstract void setEntity(@Nullable UserProfileEntity entity);

  @Nullable
  public UserProfileEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was registered, and continues through
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityEditEmailConfirmBinding>inflateInternal(inflater, R.layout.activity_edit_email_confirm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditEmailConfirmBinding>inflateInternal(inflater, R.layout.activity_edit_email_confirm, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated: looks up the binding for this layout id on the given view
   * instead of inflating a new tree.
   */
  public static ActivityEditEmailConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditEmailConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEditEmailConfirmBinding)bind(component, view, R.layout.activity_edit_email_confirm);
  }
}

/*
 * Typed view holder for the activity_edit_sns layout. Its final fields expose the progress-mask
 * include, the register button, three profile text fields and the toolbar, and a bindable user
 * profile entity carries the screen's data. setEntity is abstract, so a subclass decides how the
 * value is stored and applied, while getEntity reads the shared mEntity field. The static inflate
 * and bind overloads supply the default DataBindingComponent when none is given and delegate to
 * ViewDataBinding with this layout's resource id.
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

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity;
import jp.co.cyvalia.commonlibrary.views.APEditText;

public abstract class ActivityEditSnsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarMaskedBinding editPassProgress;

  @NonNull
  public final Button editPasswordRegisterBtn;

  @NonNull
  public final APEditText editSnsFacebookUrl;

  @NonNull
  public final APEditText editSnsPixiv;

  @NonNull
  public final APEditText editSnsTwitterUrl;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public UserProfileEntity mEntity;

  /**
   * The three APEditText parameters share a type, so the caller's argument order alone decides
   * which field each view ends up in.
   */
  public ActivityEditSnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarMaskedBinding editPassProgress, Button editPasswordRegisterBtn,
      APEditText editSnsFacebookUrl, APEditText editSnsPixiv, APEditText editSnsTwitterUrl,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassProgress = editPassProgress;
    this.editPasswordRegisterBtn = editPasswordRegisterBtn;
    this.editSnsFacebookUrl = editSnsFacebookUrl;
    this.editSnsPixiv = editSnsPixiv;
    this.editSnsTwitterUrl = editSnsTwitterUrl;
    this.toolbar = toolbar;
  }

  /**
   * getEntity returns whatever the subclass's implementation stores in mEntity.
   */
  public abstract void setEntity(@Nullable UserProfileEntity entity);

  @Nullable
  public UserProfileEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityEditSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and continues through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityEditSnsBinding>inflateInternal(inflater, R.layout.activity_edit_sns, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of this call.
    return ViewDataBinding.<ActivityEditSnsBinding>inflateInternal(inflater, R.layout.activity_edit_sns, root, attachToRoot, component);
  }

  public static ActivityEditSnsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditSnsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_edit_sns layout id on the view and casts it to this
    // type.
    return (ActivityEditSnsBinding)bind(component, view, R.layout.activity_edit_sns);
  }
}

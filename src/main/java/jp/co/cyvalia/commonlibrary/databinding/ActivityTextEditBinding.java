/*
 * Holds the view references for a layout with a FrameLayout container, a save button, a
 * LinearLayout and a toolbar. It provides the static inflate and bind entry points for
 * R.layout.activity_text_edit. The shorter overloads supply DataBindingUtil's default component
 * and forward to the deprecated overloads that take it explicitly.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class ActivityTextEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final Button newNovelSaveBtn;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter named root is the LinearLayout stored in the root field. The view tree itself
   * arrives as _root and goes to ViewDataBinding.
   */
  public ActivityTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listContainer, Button newNovelSaveBtn, LinearLayout root, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.newNovelSaveBtn = newNovelSaveBtn;
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * Here root is the optional parent for inflation and is unrelated to the root field.
   */
  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTextEditBinding>inflateInternal(inflater, R.layout.activity_text_edit, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityTextEditBinding>inflateInternal(inflater, R.layout.activity_text_edit, root, attachToRoot, bindingComponent);
  }

  public static ActivityTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityTextEditBinding)bind(bindingComponent, view, R.layout.activity_text_edit);
  }
}

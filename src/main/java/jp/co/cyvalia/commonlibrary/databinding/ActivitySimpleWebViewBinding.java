/*
 * Holds the view references for a layout with an included progress bar, a toolbar and a WebView,
 * plus static helpers that inflate or bind R.layout.activity_simple_web_view. The shorter
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that accept it.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class ActivitySimpleWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarBinding progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Stores the three views handed in by a subclass and passes _localFieldCount through to
   * ViewDataBinding.
   */
  public ActivitySimpleWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarBinding progressbar, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySimpleWebViewBinding>inflateInternal(inflater, R.layout.activity_simple_web_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivitySimpleWebViewBinding>inflateInternal(inflater, R.layout.activity_simple_web_view, root, attachToRoot, bindingComponent);
  }

  public static ActivitySimpleWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleWebViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view belongs to this layout.
    return (ActivitySimpleWebViewBinding)bind(bindingComponent, view, R.layout.activity_simple_web_view);
  }
}

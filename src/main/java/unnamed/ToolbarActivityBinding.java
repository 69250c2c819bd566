/*
 * Abstract data-binding base that exposes five views of a toolbar layout as final fields. The
 * constructor passes the first three arguments to ViewDataBinding and stores the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, TextView headerName, ImageView headerImage, ProgressBar loadingBar,
      RelativeLayout activityFrame, FrameLayout toolbarFrame, Toolbar toolbarId) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: headerName becomes textView, headerImage imageView,
    // loadingBar progressBar, activityFrame container and toolbarId toolbar.
    this.textView = headerName;
    this.imageView = headerImage;
    this.progressBar = loadingBar;
    this.container = activityFrame;
    this.toolbar = toolbarId;
  }
}

/*
 * Abstract data-binding base for a viewer layout. It exposes five views and two nested bindings as
 * final fields. All are assigned once in the constructor, after the first three arguments go to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.views.PhotoViewDrawerLayout;
import jp.co.cyvalia.viewerlibrary.views.ViewerWebViewContainer;
import jp.co.cyvalia.viewerlibrary.views.imageview.EpisodeImageView;

public abstract class ViewerActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PhotoViewDrawerLayout drawerLayout;

  @NonNull
  public final EpisodeImageView episodeImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * leftPanel (the footer) and rightPanel (the header) are nested bindings rather than views.
   */
  @NonNull
  public final ViewerRightContainerBinding leftPanel;

  @NonNull
  public final GeneratedBinding rightPanel;

  @NonNull
  public final ViewerWebViewContainer webViewContainer;

  /**
   * Views are passed by position and each has a distinct type, so a mixed-up argument order fails
   * to compile unless one type extends another.
   */
  public ViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpisodeImageView previousEpisodeImage, ListView episodeList,
      PhotoViewDrawerLayout drawerLayout, ViewerRightContainerBinding inScroll, GeneratedBinding layoutD,
      FrameLayout episodeContainer, RelativeLayout blurView, ViewerWebViewContainer webViewLayout) {
    // Java requires the superclass call to come first, and every final field must be assigned
    // exactly once before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from parameters: previousEpisodeImage is episodeImage, inScroll
    // leftPanel, layoutD rightPanel, episodeContainer container, blurView overlayLayout,
    // webViewLayout webViewContainer.
    this.episodeImage = previousEpisodeImage;
    this.drawerLayout = drawerLayout;
    this.leftPanel = inScroll;
    this.rightPanel = layoutD;
    this.container = episodeContainer;
    this.overlayLayout = blurView;
    this.webViewContainer = webViewLayout;
  }
}

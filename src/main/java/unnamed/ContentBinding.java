/*
 * Abstract data-binding class for a layout with a toolbar, a tab layout and a view pager inside a
 * linear container. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding. It keeps four of the given views as non-null public fields, so a concrete
 * subclass or its callers can reach them without looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AutoSelectModeTabLayout tabLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewPager viewPager;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, AutoSelectModeTabLayout tabLayout,
      Toolbar toolbar, FrameLayout viewBoard, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}

/*
 * Gives typed access to the views of activity_comment_manage: an app bar with toolbar and tab
 * strip above a ViewPager, plus a retry area built from an included retry-button layout. The
 * static inflate overloads all pass that layout id to inflateInternal, and bind attaches to a tree
 * already inflated from it. A concrete subclass maps the views and hands them to the constructor
 * in its parameter order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_comment_manage: the tabbed pager of the comment lists under the toolbar, and the
 * retry view shown when loading fails.
 */
public abstract class AbstractViewPagerRetryBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * An included layout's binding rather than a view, so the retry button itself is reached
     * through this object's own fields.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding itemRetryButton;

    @NonNull
    public final android.widget.LinearLayout retryLayout;

    @NonNull
    public final jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout toolbarContainer;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameter order is appBar, retryLayout, itemRetryButton, tabLayout, toolbar,
     * toolbarContainer, viewPager, not the field order; positional callers must match it or the
     * casts hit the wrong views.
     */
    public AbstractViewPagerRetryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.LinearLayout retryLayout
        , jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding itemRetryButton
        , jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout toolbarContainer
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.retryLayout = retryLayout;
        this.itemRetryButton = itemRetryButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AbstractViewPagerRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbstractViewPagerRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AbstractViewPagerRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false for attachToRoot, so the caller owns attaching the returned
        // root.
        return ViewDataBinding.<AbstractViewPagerRetryBinding>inflateInternal(inflater, R.layout.activity_comment_manage, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AbstractViewPagerRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AbstractViewPagerRetryBinding>inflateInternal(inflater, R.layout.activity_comment_manage, root, attachToRoot, bindingComponent);
    }
    public static AbstractViewPagerRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractViewPagerRetryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when activity_comment_manage resolves to a binding of this type.
        return (AbstractViewPagerRetryBinding)bind(bindingComponent, view, R.layout.activity_comment_manage);
    }
}

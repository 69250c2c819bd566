/*
 * Data-binding class for activity_contents_list_edit whose constructor stores seven views, among
 * them the app bar, the coordinator layout, the episode list and the nested masked-progress
 * binding. Instances are made only through the static inflate and bind overloads; the ones without
 * a component supply DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with
 * the activity_contents_list_edit id.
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
 * Views of activity_contents_list_edit: the list of episodes to reorder, its done button and the
 * masked progress.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.Button backButton;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Nested binding of an included layout rather than a view.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments follow a fixed positional order unlike the field order; every parameter has its
     * own type, so a misordered call does not compile.
     */
    public BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout
        , android.widget.Button backButton
        , android.widget.FrameLayout contentFrame
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.appcompat.widget.Toolbar toolbar) {
        // The superclass stores the component, the root view and the count of observed fields
        // before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the root to root at once; false leaves the caller to
        // place it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<BaseToolbarBinding>inflateInternal(inflater, R.layout.activity_contents_list_edit, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BaseToolbarBinding>inflateInternal(inflater, R.layout.activity_contents_list_edit, root, attachToRoot, bindingComponent);
    }
    public static BaseToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view was inflated from activity_contents_list_edit.
        return (BaseToolbarBinding)bind(bindingComponent, view, R.layout.activity_contents_list_edit);
    }
}

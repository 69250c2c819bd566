/*
 * Holds typed references to the views of the activity_contents_management layout, so the screen's
 * code reaches them without lookups by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and both bind overloads end in the base class
 * bind with it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * each field is set once and never changes.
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
 * Views of activity_contents_management, the management screen of one novel: its list of
 * chapters and episodes, the add button, the retry view, the masked progress and the tutorial
 * container.
 */
public abstract class ContentsManagementBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * A binding of its own for the included retry layout, so its inner views are reached through
     * this field rather than directly.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding errorLayout;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton;

    /**
     * Also a nested binding, here for the included masked progress layout.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout tutorialContainer;

    public ContentsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding errorLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout tutorialContainer) {
        // The base class receives the root view and the count of observed local fields before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.errorLayout = errorLayout;
        this.floatingButton = floatingButton;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tutorialContainer = tutorialContainer;
    }

    @NonNull
    public static ContentsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentsManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root is not attached to
        // any parent.
        return ViewDataBinding.<ContentsManagementBinding>inflateInternal(inflater, R.layout.activity_contents_management, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ContentsManagementBinding>inflateInternal(inflater, R.layout.activity_contents_management, root, attachToRoot, bindingComponent);
    }
    public static ContentsManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentsManagementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns an untyped ViewDataBinding, hence the cast; the view must have
        // been inflated from activity_contents_management.
        return (ContentsManagementBinding)bind(bindingComponent, view, R.layout.activity_contents_management);
    }
}

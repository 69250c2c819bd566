/*
 * Abstract data binding for the activity_diary_list layout: it holds typed references to the views
 * of that layout, and its static methods create or attach a concrete binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Where the caller gives no
 * component, the default from DataBindingUtil is filled in; where it gives no parent, a null,
 * unattached parent is used. Both bind overloads end in ViewDataBinding.bind on a view that is
 * already inflated. The constructor only stores the views the subclass passes in, so each field is
 * set once and never changes.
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
 * Views of activity_diary_list: the drawer with the side menu, the article list with its add and
 * more buttons, the no-article and not-available notes, the retry view, the progress and the
 * tutorial container.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * A nested binding rather than a plain view, so the retry views inside it are reached through
     * its own fields.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding error;

    @NonNull
    public final android.widget.Button moreButton;

    /**
     * Also a nested binding; the side menu views sit behind it, not directly on this class.
     */
    @NonNull
    public final unnamed.NavigationViewBinding navHeader;

    @NonNull
    public final android.widget.TextView noArticleView;

    @NonNull
    public final android.widget.LinearLayout notAvailableView;

    /**
     * A nested binding as well; the progress views are reached through it.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout tutorialContainer;

    /**
     * The views arrive in a different order from the field declarations, so a subclass must pass
     * them in exactly this parameter order; _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding error
        , unnamed.NavigationViewBinding navHeader
        , android.widget.TextView noArticleView
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.LinearLayout notAvailableView
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progress
        , android.widget.FrameLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout contentFrame
        , android.widget.Button moreButton
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout tutorialContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        this.navHeader = navHeader;
        this.noArticleView = noArticleView;
        this.addButton = addButton;
        this.coordinatorLayout = coordinatorLayout;
        this.notAvailableView = notAvailableView;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.moreButton = moreButton;
        this.toolbar = toolbar;
        this.tutorialContainer = tutorialContainer;
    }

    /**
     * Fills in the component that DataBindingUtil currently holds as default, so any component set
     * there applies to views inflated this way.
     */
    @NonNull
    public static ContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is inflated unattached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ContentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with a null parent and attachToRoot false, whatever the component.
        return ViewDataBinding.<ContentBindingBase>inflateInternal(inflater, R.layout.activity_diary_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The only inflate overload that passes the caller's parent and attach flag through to
        // inflateInternal.
        return ViewDataBinding.<ContentBindingBase>inflateInternal(inflater, R.layout.activity_diary_list, root, attachToRoot, bindingComponent);
    }
    public static ContentBindingBase bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the activity_diary_list id so the matching binding is chosen for the view, then
        // casts the result to this base type.
        return (ContentBindingBase)bind(bindingComponent, view, R.layout.activity_diary_list);
    }
}

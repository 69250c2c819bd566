/*
 * Abstract data binding for the activity_contents_list layout: it holds typed references to the
 * drawer, the list, the reload button and the other views of that layout. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id. They fill in the
 * default component from DataBindingUtil and a null, unattached parent where the caller gives
 * none. The bind overloads end in ViewDataBinding.bind on an inflated view. The constructor only
 * stores what the subclass passes, and every field is final.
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
 * Views of activity_contents_list, the list of the author's novels: the drawer with the side menu,
 * the list, its add button, the retry view, the masked progress and the tutorial container.
 */
public abstract class ContentsListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * A nested binding, so the retry views are reached through its fields.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding errorLayout;

    /**
     * Also a nested binding; the progress views are reached through it.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton reloadButton;

    /**
     * The side menu is a nested binding as well, not a plain view.
     */
    @NonNull
    public final unnamed.NavigationViewBinding sideMenu;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout tutorialView;

    /**
     * The views must come in exactly this parameter order; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding errorLayout
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.floatingactionbutton.FloatingActionButton reloadButton
        , unnamed.NavigationViewBinding sideMenu
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout tutorialView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.errorLayout = errorLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.sideMenu = sideMenu;
        this.toolbar = toolbar;
        this.tutorialView = tutorialView;
    }

    @NonNull
    public static ContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with a null parent and attachToRoot false.
        return ViewDataBinding.<ContentsListBinding>inflateInternal(inflater, R.layout.activity_contents_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The only overload that passes the parent and attach flag through to inflateInternal.
        return ViewDataBinding.<ContentsListBinding>inflateInternal(inflater, R.layout.activity_contents_list, root, attachToRoot, bindingComponent);
    }
    public static ContentsListBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The activity_contents_list id picks the matching binding for the view; the result is
        // cast to this base type.
        return (ContentsListBinding)bind(bindingComponent, view, R.layout.activity_contents_list);
    }
}

/*
 * Gives typed access to the views of activity_memo_edit_list: a DrawerLayout whose side menu is an
 * included NavigationViewBinding, a CoordinatorLayout with app bar, toolbar and memo list
 * container, a floating add button and a tutorial container. Every inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a tree already inflated from it. A concrete
 * subclass maps the views and passes them to the constructor in parameter order.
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
 * Views of activity_memo_edit_list: the drawer with the side menu, the memo list container, the add
 * button and the tutorial container.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * Binding of an included layout rather than a view; the side menu's own views are reached
     * through its fields.
     */
    @NonNull
    public final unnamed.NavigationViewBinding listLayout;

    @NonNull
    public final android.widget.FrameLayout memoListContainer;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout tutorialContainer;

    /**
     * Parameter order (addButton, appBarLayout, tutorialContainer, drawerLayout, contentFrame,
     * coordinatorLayout, listLayout, toolbar, memoListContainer) differs from the field order;
     * callers passing mapped views positionally must follow it exactly, since three parameters
     * share the FrameLayout type and swapping them would still compile.
     */
    public ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.FrameLayout tutorialContainer
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout contentFrame
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , unnamed.NavigationViewBinding listLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout memoListContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.appBarLayout = appBarLayout;
        this.tutorialContainer = tutorialContainer;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.listLayout = listLayout;
        this.toolbar = toolbar;
        this.memoListContainer = memoListContainer;
    }

    @NonNull
    public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the caller must attach the
        // returned root itself.
        return ViewDataBinding.<ActivityBindingBase>inflateInternal(inflater, R.layout.activity_memo_edit_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBindingBase>inflateInternal(inflater, R.layout.activity_memo_edit_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when activity_memo_edit_list resolves to a binding of this type.
        return (ActivityBindingBase)bind(bindingComponent, view, R.layout.activity_memo_edit_list);
    }
}

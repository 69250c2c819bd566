/*
 * Holds the drawer of activity_notifications and the bindings of its two included layouts. They
 * are built by inflating that layout or by attaching to a view inflated from it. All inflate
 * overloads end in inflateInternal with R.layout.activity_notifications, and both bind overloads
 * end in ViewDataBinding.bind with that id. Those without a component use DataBindingUtil's
 * default one.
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
 * Views of activity_notifications: the drawer with the side menu and the tabbed pager of the
 * notices.
 */
public abstract class NotificationsBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, so its views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final unnamed.ContentBinding contentBinding;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * Also the binding of an included layout, not a view.
     */
    @NonNull
    public final unnamed.NavigationViewBinding listLayout;

    public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , unnamed.ContentBinding contentBinding
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , unnamed.NavigationViewBinding listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.drawerLayout = drawerLayout;
        this.listLayout = listLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, bindingComponent);
    }
    /**
     * The cast holds only for a view inflated from activity_notifications.
     */
    public static NotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NotificationsBinding)bind(bindingComponent, view, R.layout.activity_notifications);
    }
}

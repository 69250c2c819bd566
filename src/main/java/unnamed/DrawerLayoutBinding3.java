/*
 * Data-binding base class for a layout with a DrawerLayout, a navigation header binding, an app
 * bar binding and a content FrameLayout; its static inflate methods build it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ContentBinding appBar;
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationViewBinding navHeader;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Stores the views found in the inflated root, so callers reach them without findViewById.
     */
    public DrawerLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, NavigationViewBinding navigationViewBinding, ContentBinding appBar, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navHeader = navigationViewBinding;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static DrawerLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerLayoutBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_incentive with no parent and attachToParent false, so the
        // caller must attach getRoot() itself.
        return ViewDataBinding.<DrawerLayoutBinding3>inflateInternal(inflater, R.layout.activity_incentive, null, false, bindingComponent);
    }
}

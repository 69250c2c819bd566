package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the drawer, its navigation header, the app bar and the content frame. All are final and
 * set once.
 */
public abstract class DrawerLayoutBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ContentBinding appBar;
    @NonNull
    public final FrameLayout appContents;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationViewBinding navHeader;

    static {
        // Assigned in the static block, and fixed at 0.
        DEFAULT_FLAGS = 0;
    }

    public DrawerLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, NavigationViewBinding navigationViewBinding, ContentBinding appBar, FrameLayout appContents) {
        // The base constructor must run first with the component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navHeader = navigationViewBinding;
        this.appBar = appBar;
        this.appContents = appContents;
    }
}

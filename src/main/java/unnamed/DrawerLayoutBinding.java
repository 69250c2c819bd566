/*
 * Abstract data-binding class for a drawer screen that keeps the DrawerLayout root, a FrameLayout
 * content frame and the nested bindings for the navigation view and the main content, all set once
 * in the constructor. Instances come from the static inflate methods, which pass the layout
 * resource to the data binding library and get the generated subclass back.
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

public abstract class DrawerLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final NavigationViewBinding navigationBinding;
    @NonNull
    public final ContentBinding contentBinding;

    public DrawerLayoutBinding(final Object o, final View view, final int localFieldCount, final DrawerLayout drawerLayout, final FrameLayout contentFrame, final NavigationViewBinding navigationBinding, final ContentBinding contentBinding) {
        super(o, view, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.navigationBinding = navigationBinding;
        this.contentBinding = contentBinding;
    }
    
    public static final int layoutId = 0;

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is null and attachToParent is false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.activity_web_cont_prize, null, false, bindingComponent);
    }
}

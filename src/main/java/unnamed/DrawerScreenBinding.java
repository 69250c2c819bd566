/*
 * Abstract data-binding holder for a drawer screen. Its final fields keep the drawer layout, two
 * nested bindings, a recycler view, a toolbar and a frame container, each set once by the
 * constructor. Instances come from the static inflate methods. The one-argument form delegates to
 * the two-argument form, which asks ViewDataBinding.inflateInternal to inflate the
 * activity_publication_request layout and build the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class DrawerScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE;

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationViewBinding contentBinding;
    @NonNull
    public final DescriptionBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Forwards bindingComponent, root and localFieldCount to ViewDataBinding; the app bar argument
     * is accepted but kept in no field.
     */
    public DrawerScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, DrawerLayout drawerLayout, NavigationViewBinding contentBinding, DescriptionBinding toolbarBinding, RecyclerView recyclerView, Toolbar toolbar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return ViewDataBinding.<DrawerScreenBinding>inflateInternal(inflater, R.layout.activity_publication_request, null, false, bindingComponent);
    }
}

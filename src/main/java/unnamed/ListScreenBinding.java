/*
 * Abstract data-binding holder for a list screen. Its constructor forwards bindingComponent, root
 * and localFieldCount to ViewDataBinding and keeps the content frame, coordinator layout, recycler
 * view, floating action button and toolbar in final fields. It declares no inflate methods of its
 * own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The app bar argument is accepted but stored nowhere; only the other five views become
     * fields.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout contentContainer, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, FloatingActionButton floatingButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.floatingButton = floatingButton;
        this.toolbar = toolbar;
    }
}

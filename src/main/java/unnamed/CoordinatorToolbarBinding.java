/*
 * Data binding for a screen layout with seven bound slots and one included toolbar_shadow layout.
 * The static tables tell mapBindings where views sit, and the private constructor hands the found
 * views to ListScreenBinding. Invalidating, checking for pending work, executing and setting a
 * lifecycle owner are each passed on to the included binding. No variables or fields are observed,
 * so the only dirty state is a single invalidate-all bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class CoordinatorToolbarBinding extends ListScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarShadowBinding mboundView1;

    public long mDirtyFlags = -1L;

    static {
        // Slot 1 includes toolbar_shadow, whose binding lands in slot 2; the four ids below map to
        // slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"toolbar_shadow"},
                new int[]{2},
                new int[]{R.layout.toolbar_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.diary_comment_list, 5);
        sViewsWithIds.put(R.id.scroll_up_view, 6);
    }

    public CoordinatorToolbarBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // mapBindings fills an array of 7 slots from the tables above before the real constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoordinatorToolbarBinding(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // 0 tells the base class this binding observes no fields.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (FloatingActionButton) bindings[6]
                , (Toolbar) bindings[4]
        );
        this.contentContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (ToolbarShadowBinding) bindings[2];
        // Registering the include as a child lets it take part in this binding's rebinding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single invalidate-all bit; executeBindings later
            // resets it to 0.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any own flag is set or while the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}

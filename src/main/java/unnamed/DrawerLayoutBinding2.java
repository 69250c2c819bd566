/*
 * Binds a drawer layout that includes a navigation view, plus a content frame that includes a
 * retry button, a toolbar shadow and a masked progress bar. It declares no variables. Its dirty
 * bits only track changes in three observed includes: error, navHeader and progress. invalidateAll
 * and setLifecycleOwner pass to every include. executeBindings just clears the bits and runs each
 * include's bindings, so this class mainly coordinates its nested bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding;
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class DrawerLayoutBinding2 extends ContentBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 binding slots, which must match the count given to mapBindings. Slot 0 is
        // the root, slots 1 and 2 hold the drawer and content frame, slots 3 to 6 the includes,
        // and slots 7 to 14 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The navigation view is included inside the drawer layout at slot 1, and its binding goes
        // in slot 6.
        sIncludes.setIncludes(1, new String[] { "navigation_view" }, new int[] { 6 }, new int[] { R.layout.navigation_view });
        // The three layouts are included inside the content frame at slot 2, and their bindings go
        // in slots 3, 4 and 5 in that order.
        sIncludes.setIncludes(2, new String[] { "item_retry_button", "toolbar_shadow", "progress_bar_masked" }, new int[] { 3, 4, 5 }, new int[] { R.layout.item_retry_button, R.layout.toolbar_shadow, R.layout.progress_bar_masked });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connect_failed, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.keyword, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(R.id.ok, 11);
        sViewsWithIds.put(R.id.register_user, 12);
        sViewsWithIds.put(R.id.search, 13);
        sViewsWithIds.put(R.id.user_messages, 14);
    }

    /**
     * Bits: 0x1 error, 0x2 navHeader, 0x4 progress, 0x8 full invalidate. -1 keeps
     * every bit set until invalidateAll runs.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;

    public DrawerLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DrawerLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are error (0), navHeader (1) and progress (2), matching
        // onFieldChange. The toolbar shadow include is stored separately and is not observed.
        super(bindingComponent, root, 3
                , (ItemRetryButtonBinding) bindings[3]
                , (NavigationViewBinding) bindings[6]
                , (TextView) bindings[10]
                , (FloatingActionButton) bindings[13]
                , (CoordinatorLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (ProgressBarMaskedBinding) bindings[5]
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[9]
                , (DrawerLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (Button) bindings[12]
                , (Toolbar) bindings[8]
                , (FrameLayout) bindings[14]
        );
        setContainedBinding(this.error);
        setContainedBinding(this.navHeader);
        setContainedBinding(this.progress);
        // Clears the tags that mapBindings used to locate the three tagged views.
        this.rootLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.toolbarShadow = (ToolbarShadowBinding) bindings[4];
        setContainedBinding(this.toolbarShadow);
        setRootTag(root);
        // Called last, so every include field is already set when invalidateAll passes the call to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only the full-invalidate bit, then invalidates all
                // four includes.
                mDirtyFlags = 0x8L;
        }
        error.invalidateAll();
        toolbarShadow.invalidateAll();
        progress.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is checked in turn, and the first that still has pending bindings ends the
        // search.
        if (error.hasPendingBindings()) {
            return true;
        }
        if (toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * 0 is error, 1 navHeader, 2 progress; any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemRetry((ItemRetryButtonBinding) object, fieldId);
            case 1 :
                return onChangeNavigationView((NavigationViewBinding) object, fieldId);
            case 2 :
                return onChangeProgressBar((ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its own bit only for a BR._all change; other field ids return
     * false and leave the flags alone.
     */
    private boolean onChangeItemRetry(ItemRetryButtonBinding error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationView(NavigationViewBinding navHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(ProgressBarMaskedBinding progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include, so LiveData inside them is observed against the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        toolbarShadow.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no expression in this layout
            // depends on them.
            mDirtyFlags = 0;
        }
        // Includes run in a fixed order: error, toolbar shadow, progress, then navigation header.
        executeBindingsOn(error);
        executeBindingsOn(toolbarShadow);
        executeBindingsOn(progress);
        executeBindingsOn(navHeader);
    }
}

/*
 * Concrete data binding for a screen with an app bar, toolbar, tab layout, view pager and retry
 * area. mapBindings fills a 10-slot array from the static tables, including a retry button layout
 * and a toolbar shadow layout included inside slot 1. The constructor hands the views to the
 * superclass and registers both included bindings. It binds no variables of its own, so executing
 * bindings only clears its flags and runs the two included bindings.
 */
package unnamed;

import jp.co.cyvalia.commonlibrary.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;
import jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout;

public class ViewPagerRetryBinding extends AbstractViewPagerRetryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;
    static {
        // item_retry_button goes to slot 2 and toolbar_shadow to slot 3, both inside slot 1.
        includedLayouts.setIncludes(1, new String[]{"item_retry_button", "toolbar_shadow"}, new int[]{2, 3}, new int[]{R.layout.item_retry_button, R.layout.toolbar_shadow});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 4);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.retry_layout, 6);
        viewIds.put(R.id.tab_layout, 7);
        viewIds.put(R.id.view_pager, 8);
        viewIds.put(R.id.toolbar_container, 9);
    }

    public ViewPagerRetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    private ViewPagerRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: index 0 is the retry button binding, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (ItemRetryButtonBinding) bindings[2]
            , (AutoSelectModeTabLayout) bindings[7]
            , (Toolbar) bindings[5]
            , (FrameLayout) bindings[9]
            , (ViewPager) bindings[8]
            );
        // itemRetryButton is held by the superclass; registering it makes this binding its
        // container.
        setContainedBinding(this.itemRetryButton);
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Must be assigned before invalidateAll, which dereferences it.
        this.toolbarShadow = (ToolbarShadowBinding) bindings[3];
        setContainedBinding(this.toolbarShadow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit; 0x1 is set only by a change in the retry button binding.
                dirtyFlags = 0x2L;
        }
        itemRetryButton.invalidateAll();
        toolbarShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in either included layout count as pending here.
        if (itemRetryButton.hasPendingBindings()) {
            return true;
        }
        if (toolbarShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemRetryButton.setLifecycleOwner(lifecycleOwner);
        toolbarShadow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemRetryButton((ItemRetryButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRetryButton(ItemRetryButtonBinding itemRetryButton, int fieldId) {
        // Only BR._all, meaning every property of the included binding changed, marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset without being read; nothing below depends on which bits were
            // set.
            this.dirtyFlags = 0;
        }
        // Included bindings run on every pass.
        ViewDataBinding.executeBindingsOn(itemRetryButton);
        ViewDataBinding.executeBindingsOn(toolbarShadow);
    }
    // dirty flags: 0x1L itemRetryButton, 0x2L all
    public long dirtyFlags = 0xffffffffffffffffL;
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

/**
 * Concrete binding whose layout holds an app bar, a toolbar, a tab layout, a view pager and a
 * FrameLayout that includes toolbar_shadow. It has no variables and no observable fields of its
 * own, so the only binding work it does is executing the nested toolbar_shadow binding.
 * Invalidating, checking for pending bindings and passing on the lifecycle owner are all forwarded
 * to that nested binding. The mDirtyFlags field is set under the object's lock and is cleared
 * before the nested binding is executed.
 */
public class ContentTabLayoutBinding extends ContentBinding {

    /**
     * Says that slot 4 contains an include whose binding goes into slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 binding slots, indices 0 to 6, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4,
            new String[] {"toolbar_shadow"},
            new int[] {6},
            new int[] {R.layout.toolbar_shadow});
        // Views found by id, mapped to the slots the constructor casts: app_bar 1, toolbar 2,
        // tab_layout 3, view_pager 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The FrameLayout in slot 4 that holds the included toolbar_shadow.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * The included toolbar_shadow binding in slot 6; the other methods call it without a null
     * check.
     */
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView6;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array laid out by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1, 0, 3, 2, 4 and 5 in the order the ContentBinding constructor expects; a
        // wrong index would fail the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.co.cyvalia.novel_manage.views.AutoSelectModeTabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view's tag is reset to null once the view is held in the field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[6];
        // Registers the nested binding as contained in this one.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever set, and any nonzero value counts as dirty in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so both are rebound together.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings pending in the nested toolbar_shadow count as pending for this one.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so every id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the nested binding follows the same lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; with no expressions of its own, only the nested binding has
            // work left.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView6);
    }
}

/*
 * Binds the incentive screen's drawer layout, which pulls in three included layouts, and keeps
 * their child bindings in step with this one. mapBindings fills a 7-slot array using sIncludes
 * (which layout is included under which parent slot) and sViewsWithIds. The private constructor
 * passes the drawer, the navigation and tab-layout bindings and the content container up, then
 * links the three child bindings with setContainedBinding. From then on, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to appBar, mboundView5
 * and navHeader, and onFieldChange turns a whole-child change into a dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.BR;

public class ActivityIncentiveBinding extends DrawerLayoutBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count. Each setIncludes call names the parent slot (0, 1, 2)
        // that holds the included layout and the slot (6, 5, 3) where that layout's binding lands.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"navigation_view"},
            new int[] {6},
            new int[] {R.layout.navigation_view});
        sIncludes.setIncludes(1,
            new String[] {"toolbar_shadow"},
            new int[] {5},
            new int[] {R.layout.toolbar_shadow});
        sIncludes.setIncludes(2,
            new String[] {"content_tab_layout"},
            new int[] {3},
            new int[] {R.layout.content_tab_layout});
        sViewsWithIds = new SparseIntArray();
        // The content container is the only view found by id; every other slot comes from the root
        // or from an include.
        sViewsWithIds.put(R.id.content_container, 4);
    }

    // views
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView5;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIncentiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, as declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two observed children. onFieldChange casts id 0 to
        // ContentBinding (the tab layout at slot 3) and id 1 to NavigationViewBinding (slot 6).
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (unnamed.NavigationViewBinding) bindings[6]
            , (unnamed.ContentBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The toolbar shadow binding is kept only here; it is contained and forwarded to, but has
        // no local field id, so its changes never reach onFieldChange.
        this.mboundView5 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[5];
        // Linking each included binding to this one lets its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.appBar);
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.navHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 stands for a full rebind. Assigning it, rather than OR-ing, drops the
            // per-child bits 0x1 and 0x2, since a full rebind covers them.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        mboundView5.invalidateAll();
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
        // Children are checked only when this binding's own flags are clear, and the first dirty
        // child ends the search with true.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so anything they observe follows the same
        // lifecycle as this one.
        appBar.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id falls through and returns false, leaving the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((unnamed.ContentBinding) object, fieldId);
            case 1 :
                return onChangeNavHeader((unnamed.NavigationViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBar(unnamed.ContentBinding AppBar, int fieldId) {
        // Only BR._all, a notice that the whole child changed, marks the flags. If both children
        // report it, the flags become 0x1 | 0x2 = 0x3. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavHeader(unnamed.NavigationViewBinding NavHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
        executeBindingsOn(mboundView5);
        executeBindingsOn(navHeader);
    }
}

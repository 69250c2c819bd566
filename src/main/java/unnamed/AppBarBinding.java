/*
 * Binds a layout made of a CoordinatorLayout root, an app bar, a toolbar, a recycler view, an
 * action button and a content frame that includes the toolbar-shadow and masked progress-bar
 * layouts. A single long of dirty bits, guarded by synchronized(this), records what changed.
 * Setting the click listener or a change in the observed progress include sets a bit and requests
 * a rebind. executeBindings then takes and clears the bits, sets the listener on the action button
 * when needed, and runs the pending bindings of both includes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;
import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;

public class AppBarBinding extends ContentBindingBase2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Has eight slots, the same count that mapBindings receives. Slot 0 is the root, 1 the
        // button, 2 the content frame, 3 and 4 the includes, and 5 to 7 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included inside slot 2, the content frame, and their bindings land in
        // slots 3 and 4.
        sIncludes.setIncludes(2, new String[] {"toolbar_shadow", "progress_bar_masked"}, new int[] {3, 4}, new int[] {R.layout.toolbar_shadow, R.layout.progress_bar_masked});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    /**
     * Bits: 0x1 progressBarMasked, 0x2 clickListener, 0x4 full invalidate; -1 keeps everything dirty
     * until invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;

    public AppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the progressBarMasked include at id 0; toolbarShadow is not observed.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[5]
                , (FrameLayout) bindings[2]
                , (ProgressBarMaskedBinding) bindings[4]
                , (RecyclerView) bindings[7]
                , (Button) bindings[1]
                , (Toolbar) bindings[6]
        );
        // Clears the layout tags that mapBindings used to find these views, so the tags don't
        // remain on the views.
        this.contentFrame.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbarShadow = (ToolbarShadowBinding) bindings[3];
        // Registers both include bindings as children of this binding.
        setContainedBinding(this.toolbarShadow);
        setContainedBinding(this.progressBarMasked);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first pass binds everything.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the initial -1 collapses to just the
                // full-invalidate bit.
                mDirtyFlags = 0x4L;
        }
        // Includes are invalidated as well, so a full rebind also refreshes their views.
        toolbarShadow.invalidateAll();
        progressBarMasked.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either include still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (progressBarMasked.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the same id that setClickListener passes to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(ProgressBarMaskedBinding progressBarMasked, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShadow.setLifecycleOwner(lifecycleOwner);
        progressBarMasked.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a change that arrives during binding
            // sets bits again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x6 covers a new listener (0x2) and a full invalidate (0x4), so the first bind sets it
        // too; a progressBarMasked change alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Nested bindings run after this binding's own views, on every pass, whatever the bits
        // were.
        executeBindingsOn(toolbarShadow);
        executeBindingsOn(progressBarMasked);
    }
}

/*
 * Binds a screen with a toolbar, a web view and a spinner. The FrameLayout at slot 2 also holds
 * three includes: a toolbar shadow, a masked progress bar and a retry button. Found views go to
 * the ProgressWebBinding superclass, while the root LinearLayout, the FrameLayout and the toolbar
 * shadow include are also held here. mDirtyFlags uses 0x1 for the progress include, 0x2 for the
 * retry include and 0x4 for full invalidation. Each lifecycle and binding call forwards to the
 * three includes in the same order.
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

public class ActivityStoryImageManagementBinding extends ProgressWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, indexes 0 to 7, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The arrays pair by position: toolbar_shadow fills slot 5, progress_bar_masked slot 6 and
        // item_retry_button slot 7.
        sIncludes.setIncludes(2,
            new String[] {"toolbar_shadow", "progress_bar_masked", "item_retry_button"},
            new int[] {5, 6, 7},
            new int[] {R.layout.toolbar_shadow, R.layout.progress_bar_masked, R.layout.item_retry_button});
        // These are plain views found by id: the toolbar in slot 1, the web view in slot 3 and the
        // spinner in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding mboundView5;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStoryImageManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStoryImageManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: progressBarMasked at local id 0 and retryButton at local id
        // 1, as dispatched in onFieldChange. Slot 2 goes to the superclass and is also kept as
        // mboundView2 below.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[4]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[6]
            , (jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding) bindings[7]
            , (android.webkit.WebView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding) bindings[5];
        // All three includes are linked to this binding as their container, but only mboundView5
        // is a field of this class.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.progressBarMasked);
        setContainedBinding(this.retryButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits above the two per-include bits, so a full invalidation never collides with
            // them.
            mDirtyFlags = 0x4L;
        }
        mboundView5.invalidateAll();
        progressBarMasked.invalidateAll();
        retryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; then the includes are asked in turn, and
            // the first one with pending work decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (progressBarMasked.hasPendingBindings()) {
            return true;
        }
        if (retryButton.hasPendingBindings()) {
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
        mboundView5.setLifecycleOwner(lifecycleOwner);
        progressBarMasked.setLifecycleOwner(lifecycleOwner);
        retryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the progress include and 1 is the retry include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarMasked((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
            case 1 :
                return onChangeRetryButton((jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBarMasked(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding ProgressBarMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryButton(jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding RetryButton, int fieldId) {
        // Sets 0x2. If the progress include also changed before the rebind, the flags read 0x3.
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
            // All bits are cleared before the includes run, so changes made during execution are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView5);
        executeBindingsOn(progressBarMasked);
        executeBindingsOn(retryButton);
    }
}

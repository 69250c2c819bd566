/*
 * Concrete CommentReplyBinding for a screen with a toolbar, poster name, creation date, comment
 * text, an edit field, a reply button and a masked progress overlay included from
 * progress_bar_masked. The overlay is the only thing observed: its changes set a dirty bit, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it so
 * the two stay in step. There are no variables, so a binding pass changes no view of its own.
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

public class ActivityCommentReplyBinding extends CommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array length 9 matches mapBindings; the include inside the FrameLayout at slot 2 puts
        // the overlay's binding in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
            new String[] {"progress_bar_masked"},
            new int[] {8},
            new int[] {R.layout.progress_bar_masked});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.poster_name, 3);
        sViewsWithIds.put(R.id.create_date, 4);
        sViewsWithIds.put(R.id.comment, 5);
        sViewsWithIds.put(R.id.comment_edit_button, 6);
        sViewsWithIds.put(R.id.comment_reply_button, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observed progressLayout, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the overlay to this binding as its container, so the overlay's rebind requests go
        // through this binding.
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind is pending; bit 0x1 belongs to the overlay and is set in
            // onChangeProgressLayout.
            mDirtyFlags = 0x2L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here too, even when this binding's own
        // flags are zero.
        if (progressLayout.hasPendingBindings()) {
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
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the overlay; any other id is not observed and returns false.
                return onChangeProgressLayout((jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressLayout(jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding ProgressLayout, int fieldId) {
        // Only a change of all properties marks the overlay bit: an _all notice turns flags 0 into
        // 0x1 and returns true, while a single-field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the overlay's bindings run, so a change raised during that run
        // sets fresh bits instead of being wiped.
        executeBindingsOn(progressLayout);
    }
}

/*
 * Fills a tag-list row from its TagInfo. setTagInfo stores the value, sets bit 0x1 of mDirtyFlags
 * and asks for a rebind, while invalidateAll sets bit 0x2. Later, executeBindings takes and clears
 * the flags under the object's lock. If either bit was set, it writes the tag name into the
 * TextView and stores the TagInfo itself as the delete button's view tag. The flags are the state
 * shared between setter calls and the binding pass, which is why they are read and written under
 * the lock.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.BR;
import jp.co.cyvalia.commonlibrary.R;

public class ListItemTagBindingImpl extends ListItemTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the mapped array is the delete button, found by id. Index 0, the root
        // LinearLayout, and index 1, the name TextView, are not listed here.
        sViewsWithIds.put(R.id.delete_tag_button, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root, the TextView and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared and left free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so bind() on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the row is filled even if setTagInfo is never called. With
        // a null tagInfo, the text and the button tag both end up null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The tag is still
            // bound, because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tagInfo id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.tagInfo == variableId) {
            setTagInfo((jp.co.cyvalia.commonlibrary.models.entities.TagInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTagInfo(@Nullable jp.co.cyvalia.commonlibrary.models.entities.TagInfo TagInfo) {
        // The field is written before the flag is set under the lock, so a pass that later takes
        // the lock and sees bit 0x1 also sees the new value.
        this.mTagInfo = TagInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding's tagInfo property before the view update is
        // requested.
        notifyPropertyChanged(BR.tagInfo);
        // requestRebind schedules the pass rather than running it here, so several setter calls
        // before it runs lead to one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setTagInfo call during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String tagInfoTagName = null;
        jp.co.cyvalia.commonlibrary.models.entities.TagInfo tagInfo = mTagInfo;
        // Example: after setTagInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name
        // is read. When the flags are 0, the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null TagInfo leaves tagInfoTagName null, so the TextView is cleared rather than
            // keeping a previous row's name.
            if (tagInfo != null) {
                // read tagInfo.tagName
                tagInfoTagName = tagInfo.getTagName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tagInfoTagName);
            // The delete button carries its tag, which TagListAdapter reads on click.
            this.deleteTagButton.setTag(tagInfo);
        }
    }
}

/*
 * Binds a cover layout that has no variables, expressions or observed fields, so its views are
 * only located and handed to the superclass. A single dirty value records that the binding was
 * invalidated, and executeBindings just clears it.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvalia.novel_manage.views.contents.ContentCoverAbstractTextView;

public class ContentCoverBinding2 extends ContentCoverBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slots 1 to 4 come from these ids, and slot 0 holds the RelativeLayout that the
        // constructor untags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.content_complete, 1);
        viewIdMap.put(R.id.content_cover_image,2);
        viewIdMap.put(R.id.content_cover_text, 3);
        viewIdMap.put(R.id.content_default_image, 4);
    }

    public ContentCoverBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ContentCoverBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 is the count of observed fields, which matches onFieldChange returning false for
        // every field.
        super(bindingComponent, root, 0
            , (RelativeLayout) objs[0]
            , (android.widget.TextView) objs[4]
            , (ContentCoverAbstractTextView) objs[3]
            , (android.widget.TextView) objs[2]
            , (View) objs[1]
            );
        // invalidateAll overwrites this at once and leaves the value 1.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

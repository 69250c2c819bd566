/*
 * Binds a diary-edit form: a toolbar, a scroll view, title and body edit fields with their
 * descriptions, and an allow-comment switch with its description. It also binds two included
 * layouts, a toolbar shadow and a progress layout. The public constructor maps all twelve views
 * once. The private constructor passes them to the superclass and registers both includes as child
 * bindings. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner change this
 * binding's dirty flags, then forward to toolbarShadow and descriptionBinding in that order. This
 * binding stores no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvalia.commonlibrary.databinding.ToolbarShadowBinding;
import jp.co.cyvalia.commonlibrary.views.APEditText;
import jp.co.cyvalia.novel_manage.views.contents.InputFieldDescriptionView;

public class ToolbarShadowContentBinding extends InputFieldsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarShadowBinding toolbarShadow;
    /**
     * Bit 1 marks a change of the progress include and bit 2 a full invalidation. The value starts
     * with all bits set, until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots: the root at 0, the FrameLayout at 1 holding toolbar_shadow at 2 and
        // progress at 3, then eight views with ids at 4 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"toolbar_shadow", "progress"}, new int[]{2, 3}, new int[]{R.layout.toolbar_shadow, R.layout.progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.diary_edit_scroll, 5);
        sViewsWithIds.put(R.id.diary_title_description, 6);
        sViewsWithIds.put(R.id.diary_title_edit, 7);
        sViewsWithIds.put(R.id.diary_body_description, 8);
        sViewsWithIds.put(R.id.diary_body_edit, 9);
        sViewsWithIds.put(R.id.diary_allow_comment_description, 10);
        sViewsWithIds.put(R.id.diary_allow_comment_switch, 11);
    }

    public ToolbarShadowContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed in here
    private ToolbarShadowContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Arguments follow the superclass's order, from the switch at slot 11 down to the progress
        // include at slot 3, with the toolbar last. That include is typed as DescriptionBinding
        // and becomes descriptionBinding.
        super(bindingComponent, view, 1, (SwitchCompat) bindings[11], (InputFieldDescriptionView) bindings[10], (APEditText) bindings[9], (InputFieldDescriptionView) bindings[8], (APEditText) bindings[7], (InputFieldDescriptionView) bindings[6], (ScrollView) bindings[5], (DescriptionBinding) bindings[3], (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((FrameLayout) bindings[1]).setTag((Object) null);
        this.toolbarShadow = (ToolbarShadowBinding) bindings[2];
        setContainedBinding(this.toolbarShadow);
        // descriptionBinding is set by the superclass, so it can only be registered after super
        // returns.
        setContainedBinding(this.descriptionBinding);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        // Runs a first full bind of this binding and both includes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children bind, so a change that arrives meanwhile sets
            // a bit again and is not lost.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarShadow);
        ViewDataBinding.executeBindingsOn(this.descriptionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in either include counts as pending for this binding too.
        if (this.toolbarShadow.hasPendingBindings()) {
            return true;
        }
        if (this.descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR sets bit 2 and clears any waiting bit 1.
            this.mDirtyFlags = 2;
        }
        this.toolbarShadow.invalidateAll();
        this.descriptionBinding.invalidateAll();
        // Queues a rebind instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescriptionBinding((DescriptionBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 marks a change of the whole included binding
    private boolean onChangeDescriptionBinding(DescriptionBinding DescriptionBinding, int fieldId) {
        // Only a change of the whole include, field id 0, dirties this binding; changes to the
        // include's own fields return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, flags 0 become 1 and flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarShadow.setLifecycleOwner(lifecycleOwner);
        this.descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without keeping the value.
        return true;
    }
}

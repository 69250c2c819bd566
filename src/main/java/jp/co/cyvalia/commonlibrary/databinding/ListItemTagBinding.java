/*
 * Gives typed access to the delete button of the list_item_tag layout and to the tagInfo variable
 * shown in the row. The static inflate overloads build the view tree from that layout, and bind()
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated forms that take one. The concrete subclass implements
 * setTagInfo and writes the name into the row on its next binding pass.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

/**
 * A row of the tag list: the tag name, bound from tagInfo, and its delete button.
 */
public abstract class ListItemTagBinding extends ViewDataBinding {
    /**
     * Public so callers can attach a click listener; it is assigned once, in the constructor, from
     * the mapped views.
     */
    @NonNull
    public final android.widget.Button deleteTagButton;

    @Bindable
    protected jp.co.cyvalia.commonlibrary.models.entities.TagInfo mTagInfo;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    public ListItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button deleteTagButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteTagButton = deleteTagButton;
    }

    /**
     * Stores the value and schedules a rebind. Null is accepted and leaves the row's text empty.
     */
    public abstract void setTagInfo(@Nullable jp.co.cyvalia.commonlibrary.models.entities.TagInfo tagInfo);

    @Nullable
    public jp.co.cyvalia.commonlibrary.models.entities.TagInfo getTagInfo() {
        return mTagInfo;
    }

    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<ListItemTagBinding>inflateInternal(inflater, R.layout.list_item_tag, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemTagBinding>inflateInternal(inflater, R.layout.list_item_tag, root, attachToRoot, bindingComponent);
    }
    public static ListItemTagBinding bind(@NonNull View view) {
        // The view must be the root inflated from list_item_tag, because the lookup is keyed by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemTagBinding)bind(bindingComponent, view, R.layout.list_item_tag);
    }
}

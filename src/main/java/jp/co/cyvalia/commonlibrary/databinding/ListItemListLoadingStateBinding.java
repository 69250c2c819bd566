/*
 * Declares the binding for a list loading-state item holding a message text view, a progress bar
 * and a retry button, each exposed as a final field. It has no bindable variables, so callers work
 * the views directly through these fields. Static helpers inflate list_item_list_loading_state or
 * bind an existing view of it, taking DataBindingUtil's default component when none is given.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class ListItemListLoadingStateBinding extends ViewDataBinding {

    @NonNull
    public final TextView listLoadingStateMessage;

    @NonNull
    public final ProgressBar listLoadingStateProgressBar;

    @NonNull
    public final android.widget.Button listLoadingStateRetryButton;

    /**
     * _localFieldCount is passed up for the superclass's bookkeeping of observed fields. The three
     * views arrive already found and cast by the caller.
     */
    public ListItemListLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView listLoadingStateMessage
        , ProgressBar listLoadingStateProgressBar
        , android.widget.Button listLoadingStateRetryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLoadingStateMessage = listLoadingStateMessage;
        this.listLoadingStateProgressBar = listLoadingStateProgressBar;
        this.listLoadingStateRetryButton = listLoadingStateRetryButton;
    }


    /**
     * If attachToRoot is true, the item is added to root. If false, root only supplies the layout
     * params.
     */
    @NonNull
    public static ListItemListLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemListLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemListLoadingStateBinding>inflateInternal(inflater, R.layout.list_item_list_loading_state, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's layout params are not resolved until the view is added to
     * a container.
     */
    @NonNull
    public static ListItemListLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemListLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemListLoadingStateBinding>inflateInternal(inflater, R.layout.list_item_list_loading_state, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ListItemListLoadingStateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the library's result to this type for the list_item_list_loading_state layout.
     */
    @Deprecated
    public static ListItemListLoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemListLoadingStateBinding)bind(component, view, R.layout.list_item_list_loading_state);
    }

}

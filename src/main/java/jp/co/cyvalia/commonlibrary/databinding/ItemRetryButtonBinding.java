/*
 * Declares the binding for the retry-button item layout and exposes its button and text view as
 * final fields. Static helpers either inflate item_retry_button or bind a view already inflated
 * from it. Overloads without a component argument fall back to DataBindingUtil's default
 * component; the overloads that take one are marked deprecated.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class ItemRetryButtonBinding extends ViewDataBinding {

    /**
     * Supplied by the concrete subclass's constructor and declared non-null.
     */
    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final TextView textview;

    public ItemRetryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , TextView textview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textview = textview;
    }


    /**
     * If attachToRoot is true, the inflated view is added to root. If false, root only supplies
     * the layout params.
     */
    @NonNull
    public static ItemRetryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRetryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRetryButtonBinding>inflateInternal(inflater, R.layout.item_retry_button, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's layout params from the XML are not resolved until the view
     * is added to a container.
     */
    @NonNull
    public static ItemRetryButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRetryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRetryButtonBinding>inflateInternal(inflater, R.layout.item_retry_button, null, false, component);
    }

    /**
     * For a view already inflated from item_retry_button. The library result is cast to this type.
     */
    public static ItemRetryButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRetryButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRetryButtonBinding)bind(component, view, R.layout.item_retry_button);
    }
}

/*
 * Wraps the progress layout, exposing only its RelativeLayout as progressView. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.progress, and each bind overload
 * reaches the base bind, the shorter forms adding DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The progress overlay of progress: the root, shown while a list loads, holds a spinner in its
 * centre.
 */
public abstract class DescriptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout progressView;

    public DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The one view field, set once; it is final, so a new binding is needed for a new view.
        this.progressView = progressView;
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false: the returned root stands alone until a caller adds it
        // somewhere.
        return ViewDataBinding.<DescriptionBinding>inflateInternal(inflater, R.layout.progress, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DescriptionBinding>inflateInternal(inflater, R.layout.progress, root, attachToRoot, bindingComponent);
    }
    public static DescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DescriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is needed because the base bind is untyped; the view must come from
        // R.layout.progress.
        return (DescriptionBinding)bind(bindingComponent, view, R.layout.progress);
    }
}

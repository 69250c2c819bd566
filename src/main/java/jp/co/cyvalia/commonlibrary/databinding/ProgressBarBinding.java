/*
 * Gives typed access to the progress_bar layout, whose single kept view is a ProgressBar. No data
 * is bound, so callers drive the spinner through the progressbar field. The inflate overloads
 * build the layout, attached to a parent or not, and bind() wraps a view already inflated from it.
 * The forms without a component pass DataBindingUtil's default one to the deprecated forms that
 * take it.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

/**
 * The plain progress spinner of progress_bar; the root is the spinner itself.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {
    /**
     * The same object as getRoot(), so changing its visibility affects the whole layout.
     */
    @NonNull
    public final android.widget.ProgressBar progressbar;

    /**
     * _localFieldCount is 0 from the subclass, because nothing observable is tracked.
     */
    public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the spinner is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the spinner has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.progress_bar, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.progress_bar, root, attachToRoot, bindingComponent);
    }
    public static ProgressBarBinding bind(@NonNull View view) {
        // The view must have been inflated from progress_bar, because the lookup is keyed by that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProgressBarBinding)bind(bindingComponent, view, R.layout.progress_bar);
    }
}

/*
 * Gives typed access to the progress_bar_masked layout. Its root RelativeLayout is the one view
 * the binding keeps, and it is exposed as progressbar. No data is bound, so callers act on that
 * field directly. The inflate overloads build the layout with or without a parent, and bind()
 * wraps a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default one to the deprecated forms.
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
 * The masked progress overlay of progress_bar_masked: the root covers the screen and takes the
 * taps while it shows, with a spinner in its centre. Callers show and hide it through progressbar.
 */
public abstract class ProgressBarMaskedBinding extends ViewDataBinding {
    /**
     * Named progressbar but typed as the RelativeLayout root. It is the same object as getRoot(),
     * not a ProgressBar, so code using it must not cast it to one.
     */
    @NonNull
    public final android.widget.RelativeLayout progressbar;

    /**
     * _localFieldCount is 0 from the subclass, because nothing observable is tracked.
     */
    public ProgressBarMaskedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
    }

    @NonNull
    public static ProgressBarMaskedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the overlay is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProgressBarMaskedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProgressBarMaskedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<ProgressBarMaskedBinding>inflateInternal(inflater, R.layout.progress_bar_masked, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ProgressBarMaskedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProgressBarMaskedBinding>inflateInternal(inflater, R.layout.progress_bar_masked, root, attachToRoot, bindingComponent);
    }
    public static ProgressBarMaskedBinding bind(@NonNull View view) {
        // The view must be the root inflated from progress_bar_masked, because the lookup is keyed
        // by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressBarMaskedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProgressBarMaskedBinding)bind(bindingComponent, view, R.layout.progress_bar_masked);
    }
}

/*
 * Abstract data binding for the activity_publication_settings layout, holding the views that
 * subclasses pass in plus one bindable click listener. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads in
 * ViewDataBinding.bind on an inflated view. A missing component is replaced by the default from
 * DataBindingUtil. The listener field is written only by the subclass's setClickListener and read
 * back through getClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_publication_settings: the list of episodes with their publication status, the
 * save button and the masked progress.
 */
public abstract class ContentBindingBase2 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    /**
     * A nested binding, so the progress views are reached through its fields.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * The views must be passed in this parameter order, which differs from the field order.
     */
    public ContentBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout contentFrame
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button actionButton
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.progressBarMasked = progressBarMasked;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * Left to the concrete binding; getClickListener only returns what that implementation stores
     * in clickListener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ContentBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates with a null parent and attachToRoot false.
        return ViewDataBinding.<ContentBindingBase2>inflateInternal(inflater, R.layout.activity_publication_settings, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The overload the others reach when a parent is given; root and attachToRoot pass through
        // unchanged.
        return ViewDataBinding.<ContentBindingBase2>inflateInternal(inflater, R.layout.activity_publication_settings, root, attachToRoot, bindingComponent);
    }
    public static ContentBindingBase2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentBindingBase2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the activity_publication_settings binding for the view; the result
        // is cast to this base type.
        return (ContentBindingBase2)bind(bindingComponent, view, R.layout.activity_publication_settings);
    }
}

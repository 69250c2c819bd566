/*
 * Abstract base for the binding of the activity_webcontprize_entry layout, exposing its recycler
 * view, toolbar and included progress bar binding. Each inflate overload ends in inflateInternal
 * with that layout id, and each bind overload ends in the base class's bind with the same id. The
 * overloads without a component use DataBindingUtil's default component. The constructor only
 * stores the views that a concrete subclass passes in after mapping them.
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
 * Views of activity_webcontprize_entry: the list of the entry steps and the progress.
 */
public abstract class ActivityPrizeEntryBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding progressLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ActivityPrizeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarBinding progressLayout) {
        // The base constructor receives the observed-field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progressLayout = progressLayout;
    }

    @NonNull
    public static ActivityPrizeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrizeEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and returns the unattached root's binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrizeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false means the inflated view is neither
        // attached nor given parent layout params.
        return ViewDataBinding.<ActivityPrizeEntryBinding>inflateInternal(inflater, R.layout.activity_webcontprize_entry, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityPrizeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller's parent and attach choice are passed through unchanged.
        return ViewDataBinding.<ActivityPrizeEntryBinding>inflateInternal(inflater, R.layout.activity_webcontprize_entry, root, attachToRoot, bindingComponent);
    }
    public static ActivityPrizeEntryBinding bind(@NonNull View view) {
        // The view must be the root of activity_webcontprize_entry for the cast in the
        // two-argument form to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrizeEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class picks the binding from the layout id, and the result is cast to this
        // type.
        return (ActivityPrizeEntryBinding)bind(bindingComponent, view, R.layout.activity_webcontprize_entry);
    }
}

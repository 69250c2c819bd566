/*
 * Data-binding class for fragment_incentive_prospective_detail that holds its views as final
 * fields, filled once by the constructor. Every inflate overload ends in inflateInternal with that
 * layout, and bind wraps a view already inflated from it; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_incentive_prospective_detail: the chart of the score target and the list
 * under it.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Binding of the included chart layout, nested inside this one rather than a plain view.
     */
    @NonNull
    public final unnamed.ChartItemBinding chartItemBinding;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , unnamed.ChartItemBinding chartItemBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The superclass keeps the component, the root view and the count of observed fields
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartItemBinding = chartItemBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.fragment_incentive_prospective_detail, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.fragment_incentive_prospective_detail, root, attachToRoot, bindingComponent);
    }
    public static BaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this layout.
        return (BaseBinding)bind(bindingComponent, view, R.layout.fragment_incentive_prospective_detail);
    }
}

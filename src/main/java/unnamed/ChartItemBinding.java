/*
 * Data binding for the item_incentive_prospective_line_chart layout, which keeps the views of one
 * score chart row. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. The overloads without a component argument use DataBindingUtil.getDefaultComponent(). bind
 * attaches to a view that was already inflated and casts the result to this type.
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
 * A score target with its line chart: colour, title, average score, the chart and the detail
 * button.
 */
public abstract class ChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView averageScoreTextView;

    @NonNull
    public final android.widget.FrameLayout chartContainer;

    @NonNull
    public final android.view.View colorView;

    @NonNull
    public final android.widget.Button detailButton;

    @NonNull
    public final lecho.lib.hellocharts.view.LineChartView lineChartView;

    @NonNull
    public final android.widget.TextView titleTextView;

    /**
     * The binding framework passes in the views it found in the layout. _localFieldCount is the
     * number of observed fields that the base class tracks.
     */
    public ChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView averageScoreTextView
        , android.widget.FrameLayout chartContainer
        , android.view.View colorView
        , android.widget.Button detailButton
        , lecho.lib.hellocharts.view.LineChartView lineChartView
        , android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageScoreTextView = averageScoreTextView;
        this.chartContainer = chartContainer;
        this.colorView = colorView;
        this.detailButton = detailButton;
        this.lineChartView = lineChartView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root, the layout is inflated detached, as the null root and false attach flag in
        // the overload below show.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.item_incentive_prospective_line_chart, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Setting attachToRoot to true adds the inflated layout to root; false only uses root for
        // layout parameters.
        return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.item_incentive_prospective_line_chart, root, attachToRoot, bindingComponent);
    }
    public static ChartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChartItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding that the framework creates for this layout id is a
        // ChartItemBinding.
        return (ChartItemBinding)bind(bindingComponent, view, R.layout.item_incentive_prospective_line_chart);
    }
}

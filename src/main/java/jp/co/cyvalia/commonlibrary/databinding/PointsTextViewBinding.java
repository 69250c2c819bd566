/*
 * Exposes the two TextViews of the points_text_view layout, the title and the points, as public
 * fields. The binding declares no variables, so callers set their text directly. The inflate
 * overloads create the views from that layout, with or without a parent, and bind() wraps a view
 * already inflated from it. The overloads without a component forward DataBindingUtil's default
 * one.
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
 * The title and the points of a PointsTextView.
 */
public abstract class PointsTextViewBinding extends ViewDataBinding {
    /**
     * Set from bindings[2] by the subclass; nothing in the binding writes its text.
     */
    @NonNull
    public final android.widget.TextView pointsTextViewPoints;

    /**
     * Set from bindings[1]. The constructor takes points before title, so the two must not be
     * swapped when passing them.
     */
    @NonNull
    public final android.widget.TextView pointsTextViewTitle;

    /**
     * _localFieldCount is 0 from the subclass, because no observable fields are tracked.
     */
    public PointsTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView pointsTextViewPoints
        , android.widget.TextView pointsTextViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsTextViewPoints = pointsTextViewPoints;
        this.pointsTextViewTitle = pointsTextViewTitle;
    }

    @NonNull
    public static PointsTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PointsTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PointsTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<PointsTextViewBinding>inflateInternal(inflater, R.layout.points_text_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PointsTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PointsTextViewBinding>inflateInternal(inflater, R.layout.points_text_view, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must come from points_text_view, because the lookup is keyed by that layout id.
     */
    public static PointsTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PointsTextViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PointsTextViewBinding)bind(bindingComponent, view, R.layout.points_text_view);
    }
}

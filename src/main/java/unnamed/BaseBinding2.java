/*
 * Data-binding class for activity_main: the constructor stores the five views once, and the static
 * inflate and bind overloads create instances for that layout. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take it,
 * which call inflateInternal or bind with the layout id.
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
 * Views of activity_main, the top screen: the splash image and the three buttons under it.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstButton;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final android.widget.RelativeLayout splashLayout;

    @NonNull
    public final android.widget.TextView thirdButton;

    /**
     * Arguments come by position, in an order unlike the field order; firstButton and thirdButton
     * share a type, so swapping them would compile and wire the wrong views.
     */
    public BaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstButton
        , android.widget.ImageView imageView
        , android.widget.Button secondButton
        , android.widget.RelativeLayout splashLayout
        , android.widget.TextView thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
        this.splashLayout = splashLayout;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false: the root view is returned detached, for the caller to
        // place.
        return ViewDataBinding.<BaseBinding2>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BaseBinding2>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static BaseBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_main.
        return (BaseBinding2)bind(bindingComponent, view, R.layout.activity_main);
    }
}

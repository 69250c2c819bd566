/*
 * Typed access to the views of the fragment_new_novel_introduction layout: its root LinearLayout,
 * the introduction edit text and the clear button. The static inflate and bind overloads differ
 * only in where the view comes from and which binding component is used. Those without a component
 * pass DataBindingUtil.getDefaultComponent() on to the longer overloads. Both inflate paths end in
 * inflateInternal with the same layout id, and the object returned comes from the data binding
 * runtime, which maps that id to a concrete subclass.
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
 * Views of the introduction step of a new novel: the introduction field and its clear button.
 */
public abstract class IntroductionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText introductionEditText;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Receives views already found in the layout; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    public IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvalia.commonlibrary.views.APEditText introductionEditText
        , android.widget.LinearLayout rootLayout
        , android.widget.ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introductionEditText = introductionEditText;
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
    }

    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is attached to no view group and
        // gets no layout params from a parent.
        return ViewDataBinding.<IntroductionBinding>inflateInternal(inflater, R.layout.fragment_new_novel_introduction, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<IntroductionBinding>inflateInternal(inflater, R.layout.fragment_new_novel_introduction, root, attachToRoot, bindingComponent);
    }
    public static IntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IntroductionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_new_novel_introduction, since bind
        // looks the binding up by that layout id.
        return (IntroductionBinding)bind(bindingComponent, view, R.layout.fragment_new_novel_introduction);
    }
}

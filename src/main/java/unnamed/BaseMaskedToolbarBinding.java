/*
 * Data-binding class for activity_new_novel, holding its container frame, root layout, next
 * button, toolbar and the nested binding of the masked progress layout. Static inflate and bind
 * overloads make instances; those without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the activity_new_novel
 * id to inflateInternal or bind.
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
 * Views of activity_new_novel: the container of the step fragments, the next button and the
 * masked progress.
 */
public abstract class BaseMaskedToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.Button nextButton;

    /**
     * A nested binding, not a view; reach its views through its own fields.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments are stored by position; each has a distinct type, so a reordered call fails to
     * compile instead of mixing up views.
     */
    public BaseMaskedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout rootLayout
        , android.widget.Button nextButton
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.progressBarMasked = progressBarMasked;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BaseMaskedToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so every path uses the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseMaskedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseMaskedToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false, so the returned root is not yet in any hierarchy.
        return ViewDataBinding.<BaseMaskedToolbarBinding>inflateInternal(inflater, R.layout.activity_new_novel, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseMaskedToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BaseMaskedToolbarBinding>inflateInternal(inflater, R.layout.activity_new_novel, root, attachToRoot, bindingComponent);
    }
    public static BaseMaskedToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseMaskedToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from activity_new_novel for the cast to match.
        return (BaseMaskedToolbarBinding)bind(bindingComponent, view, R.layout.activity_new_novel);
    }
}

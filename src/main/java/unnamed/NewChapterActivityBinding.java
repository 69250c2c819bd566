/*
 * Holds typed references to the views of the activity_new_chapter layout, built either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate overload
 * ends in inflateInternal with R.layout.activity_new_chapter, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component pass DataBindingUtil's
 * default one. The four view fields are set once in the constructor and never change afterwards.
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
 * Views of activity_new_chapter: the chapter title field, the confirm button and the masked
 * progress.
 */
public abstract class NewChapterActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * This is the binding of an included layout, not a plain view, so the progress views are
     * reached through it.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBinding;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText titleEditText;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount goes to ViewDataBinding for the observable fields it tracks. The four views
     * must arrive already found in the inflated tree.
     */
    public NewChapterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBinding
        , jp.co.cyvalia.commonlibrary.views.APEditText titleEditText
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.progressBinding = progressBinding;
        this.titleEditText = titleEditText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static NewChapterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and with attachToRoot false, so the view comes back unattached and
     * the caller must add it.
     */
    @NonNull
    public static NewChapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewChapterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NewChapterActivityBinding>inflateInternal(inflater, R.layout.activity_new_chapter, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NewChapterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<NewChapterActivityBinding>inflateInternal(inflater, R.layout.activity_new_chapter, root, attachToRoot, bindingComponent);
    }
    /**
     * The cast holds only for a view inflated from activity_new_chapter.
     */
    public static NewChapterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewChapterActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewChapterActivityBinding)bind(bindingComponent, view, R.layout.activity_new_chapter);
    }
}

/*
 * Data-binding class for activity_new_block that keeps seven views of the editor as final fields.
 * Instances come only from the static inflate and bind overloads, each ending in inflateInternal
 * or bind with the activity_new_block id; the ones without a component argument supply
 * DataBindingUtil.getDefaultComponent(). progressLayout is itself a binding of the included masked
 * progress layout.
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
 * Views of the episode editor (activity_new_block): the chapter button, the title and body fields,
 * the body length and the masked progress.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText blockBodyEdit;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText blockTitleEdit;

    @NonNull
    public final android.widget.TextView bodyLengthText;

    @NonNull
    public final android.widget.Button chapterButton;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Positional arguments in an order unlike the fields: the two APEditText fields share a type,
     * as do the two TextView ones, so swapping either pair would still compile but bind the wrong
     * view.
     */
    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bodyLengthText
        , jp.co.cyvalia.commonlibrary.views.APEditText blockBodyEdit
        , android.widget.TextView title
        , jp.co.cyvalia.commonlibrary.views.APEditText blockTitleEdit
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressLayout
        , android.widget.Button chapterButton
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLengthText = bodyLengthText;
        this.blockBodyEdit = blockBodyEdit;
        this.title = title;
        this.blockTitleEdit = blockTitleEdit;
        this.progressLayout = progressLayout;
        this.chapterButton = chapterButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the root view to root when attachToRoot is true; either way the binding is
        // returned, not the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<BaseDataBinding>inflateInternal(inflater, R.layout.activity_new_block, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BaseDataBinding>inflateInternal(inflater, R.layout.activity_new_block, root, attachToRoot, bindingComponent);
    }
    public static BaseDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the general result of bind for this layout; the view must come from
        // activity_new_block.
        return (BaseDataBinding)bind(bindingComponent, view, R.layout.activity_new_block);
    }
}

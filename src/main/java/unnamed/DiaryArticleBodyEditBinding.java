/*
 * Binding for the activity_article_body_edit layout that holds its done button and toolbar. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload casts the binding found for an existing view. The overloads without a component fill in
 * DataBindingUtil's default component before delegating.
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
 * Views of the diary article body editor: the toolbar, the container of the text editor and the
 * done button.
 */
public abstract class DiaryArticleBodyEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button doneButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Passes the component, root and local field count to ViewDataBinding and keeps the two views
     * as final fields. The fields never change after construction.
     */
    public DiaryArticleBodyEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button doneButton
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DiaryArticleBodyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaryArticleBodyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiaryArticleBodyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against any parent.
        return ViewDataBinding.<DiaryArticleBodyEditBinding>inflateInternal(inflater, R.layout.activity_article_body_edit, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DiaryArticleBodyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DiaryArticleBodyEditBinding>inflateInternal(inflater, R.layout.activity_article_body_edit, root, attachToRoot, bindingComponent);
    }
    public static DiaryArticleBodyEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DiaryArticleBodyEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from activity_article_body_edit.
        return (DiaryArticleBodyEditBinding)bind(bindingComponent, view, R.layout.activity_article_body_edit);
    }
}

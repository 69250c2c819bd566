/*
 * Stores the views of the chapter settings screen, including the nested binding of the masked
 * progress bar. It also creates or attaches bindings for activity_settings_chapters. Overloads
 * without a binding component pass DataBindingUtil's default and end in the deprecated variants,
 * which, with bind, are the only places naming the layout.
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
 * Views of activity_settings_chapters: the list of chapters, its add and save buttons, the masked
 * progress and the tutorial container.
 */
public abstract class SettingsChaptersBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;

    /**
     * This field holds the binding of an included layout, not a view; the progress views are
     * reached through it.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout tutorialView;

    /**
     * The parameter order differs from the field order; a subclass must pass the add button, the
     * progress binding, the list, the submit button, the toolbar and the tutorial container, in
     * that order.
     */
    public SettingsChaptersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button submitButton
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout tutorialView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.tutorialView = tutorialView;
    }

    @NonNull
    public static SettingsChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose a parent and whether to attach, while using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsChaptersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SettingsChaptersBinding>inflateInternal(inflater, R.layout.activity_settings_chapters, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SettingsChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal with this layout id.
        return ViewDataBinding.<SettingsChaptersBinding>inflateInternal(inflater, R.layout.activity_settings_chapters, root, attachToRoot, bindingComponent);
    }
    public static SettingsChaptersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsChaptersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in should be the root of activity_settings_chapters, since the result is
        // cast to this binding type.
        return (SettingsChaptersBinding)bind(bindingComponent, view, R.layout.activity_settings_chapters);
    }
}

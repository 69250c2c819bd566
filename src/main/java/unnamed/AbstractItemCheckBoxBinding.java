/*
 * Gives typed access to the four views of the keyword_check_list_row layout, a keyword label
 * beside a check box, and creates or attaches those views. Each inflate overload funnels into
 * inflateInternal with that one layout id, while bind wraps a view tree that already exists; a
 * concrete subclass fills the fields through the constructor.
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
 * Views of keyword_check_list_row: a keyword with its check box.
 */
public abstract class AbstractItemCheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;

    @NonNull
    public final android.widget.LinearLayout checkBoxLayout;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.TextView keywordText;

    /**
     * Views arrive as checkBoxLayout, container, keywordText, checkBox, which differs from the
     * field order above, so a subclass passing mapped views positionally has to follow this
     * parameter order or the casts land on the wrong fields.
     */
    public AbstractItemCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout checkBoxLayout
        , android.widget.LinearLayout container
        , android.widget.TextView keywordText
        , android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxLayout = checkBoxLayout;
        this.container = container;
        this.keywordText = keywordText;
        this.checkBox = checkBox;
    }

    @NonNull
    public static AbstractItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which stays null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbstractItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AbstractItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a parent itself.
        return ViewDataBinding.<AbstractItemCheckBoxBinding>inflateInternal(inflater, R.layout.keyword_check_list_row, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AbstractItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AbstractItemCheckBoxBinding>inflateInternal(inflater, R.layout.keyword_check_list_row, root, attachToRoot, bindingComponent);
    }
    public static AbstractItemCheckBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractItemCheckBoxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when the layout id resolves to a binding of this type.
        return (AbstractItemCheckBoxBinding)bind(bindingComponent, view, R.layout.keyword_check_list_row);
    }
}

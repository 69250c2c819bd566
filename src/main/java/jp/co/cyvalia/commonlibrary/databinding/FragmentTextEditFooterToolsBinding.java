/*
 * Holds references to the views of the fragment_text_edit_footer_tools layout: a set of Buttons,
 * two ImageViews, a LinearLayout container and a HorizontalScrollView. It also offers inflate and
 * bind entry points for that layout. No bindable variables are declared, so the references are set
 * once in the constructor. FragmentTextEditBinding holds an instance as editFooter, created
 * through its include of this layout.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

public abstract class FragmentTextEditFooterToolsBinding extends ViewDataBinding {
    @NonNull
    public final Button back;
    @NonNull
    public final Button bouten;
    @NonNull
    public final Button brackets;
    @NonNull
    public final Button comment;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final Button forward;
    @NonNull
    public final Button memo;
    @NonNull
    public final Button openStoryImageList;
    @NonNull
    public final Button ruby;
    @NonNull
    public final ImageView textEditLeft;
    @NonNull
    public final ImageView textEditRight;
    @NonNull
    public final HorizontalScrollView textEditToolContainer;

    /**
     * Parameters come in alphabetical order of field name. Nine of them are Buttons, so passing
     * views in the wrong order would compile yet attach a handle to the wrong button.
     */
    public FragmentTextEditFooterToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button back, Button bouten, Button brackets, Button comment, LinearLayout footerContainer, Button forward, Button memo, Button openStoryImageList, Button ruby, ImageView textEditLeft, ImageView textEditRight, HorizontalScrollView textEditToolContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bouten = bouten;
        this.brackets = brackets;
        this.comment = comment;
        this.footerContainer = footerContainer;
        this.forward = forward;
        this.memo = memo;
        this.openStoryImageList = openStoryImageList;
        this.ruby = ruby;
        this.textEditLeft = textEditLeft;
        this.textEditRight = textEditRight;
        this.textEditToolContainer = textEditToolContainer;
    }

    @NonNull
    public static FragmentTextEditFooterToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTextEditFooterToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextEditFooterToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view comes back unattached. In FragmentTextEditBindingImpl this layout is instead
        // created through the include.
        return ViewDataBinding.<FragmentTextEditFooterToolsBinding>inflateInternal(inflater, R.layout.fragment_text_edit_footer_tools, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTextEditFooterToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root receives the inflated view as a child.
        return ViewDataBinding.<FragmentTextEditFooterToolsBinding>inflateInternal(inflater, R.layout.fragment_text_edit_footer_tools, root, attachToRoot, component);
    }

    public static FragmentTextEditFooterToolsBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextEditFooterToolsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_text_edit_footer_tools.
        return (FragmentTextEditFooterToolsBinding)bind(component, view, R.layout.fragment_text_edit_footer_tools);
    }
}

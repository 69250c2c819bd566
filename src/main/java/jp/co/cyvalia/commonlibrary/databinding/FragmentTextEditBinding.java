/*
 * Holds typed references to the views of the fragment_text_edit layout and offers inflate and bind
 * entry points. editFooter and textEditProgress are nested bindings for included layouts rather
 * than plain views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_text_edit, and the default component is substituted when the caller gives
 * none. No bindable variables are declared, so the fields are set once in the constructor and stay
 * fixed.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.views.DetectableKeyboardEventLinearLayout;

public abstract class FragmentTextEditBinding extends ViewDataBinding {
    @NonNull
    public final DetectableKeyboardEventLinearLayout editContainer;
    @NonNull
    public final FragmentTextEditFooterToolsBinding editFooter;
    @NonNull
    public final EditText editText;
    @NonNull
    public final CheckBox fragmentTextEditNetabare;
    @NonNull
    public final LinearLayout fragmentTextEditNetabareContainer;
    @NonNull
    public final ProgressBar headerProgressBar;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final LinearLayout storyImageList;
    @NonNull
    public final Button textEditInsertStoryImageBtn;
    @NonNull
    public final ProgressBarMaskedBinding textEditProgress;
    @NonNull
    public final WebView textEditWebView;

    /**
     * Parameters come in alphabetical order of field name, and the subclass's casts must follow
     * that order. Several share a type, such as the two LinearLayouts, so a swap would still
     * compile. _localFieldCount is 2 in the subclass, one for each nested binding.
     */
    public FragmentTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount, DetectableKeyboardEventLinearLayout editContainer, FragmentTextEditFooterToolsBinding editFooter, EditText editText, CheckBox fragmentTextEditNetabare, LinearLayout fragmentTextEditNetabareContainer, ProgressBar headerProgressBar, ScrollView scroll, LinearLayout storyImageList, Button textEditInsertStoryImageBtn, ProgressBarMaskedBinding textEditProgress, WebView textEditWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContainer = editContainer;
        this.editFooter = editFooter;
        this.editText = editText;
        this.fragmentTextEditNetabare = fragmentTextEditNetabare;
        this.fragmentTextEditNetabareContainer = fragmentTextEditNetabareContainer;
        this.headerProgressBar = headerProgressBar;
        this.scroll = scroll;
        this.storyImageList = storyImageList;
        this.textEditInsertStoryImageBtn = textEditInsertStoryImageBtn;
        this.textEditProgress = textEditProgress;
        this.textEditWebView = textEditWebView;
    }

    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is returned unattached. A caller such as a fragment adds it to its container.
        return ViewDataBinding.<FragmentTextEditBinding>inflateInternal(inflater, R.layout.fragment_text_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root receives the inflated view as a child.
        return ViewDataBinding.<FragmentTextEditBinding>inflateInternal(inflater, R.layout.fragment_text_edit, root, attachToRoot, component);
    }

    public static FragmentTextEditBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_text_edit.
        return (FragmentTextEditBinding)bind(component, view, R.layout.fragment_text_edit);
    }
}

/*
 * Base binding for the novels_viewer_header layout: a subclass passes in the header's six views,
 * which are kept as final fields. The static inflate and bind overloads each fill in the default
 * binding component and reach one of two calls, inflateInternal or bind with the layout id, so
 * every entry point ends up bound to the same layout.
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
 * Views of novels_viewer_header: the close, settings and index buttons, the title and the
 * progress of the viewer header.
 */
public abstract class GeneratedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ProgressBar headerProgressBar;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView settingButton;

    @NonNull
    public final android.widget.ImageView showIndexButton;

    @NonNull
    public final android.widget.TextView titleText;

    public GeneratedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , android.widget.ProgressBar headerProgressBar
        , android.widget.LinearLayout rootLayout
        , android.widget.ImageView settingButton
        , android.widget.ImageView showIndexButton
        , android.widget.TextView titleText) {
        // The local field count is decided by the subclass and handed to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerProgressBar = headerProgressBar;
        this.rootLayout = rootLayout;
        this.settingButton = settingButton;
        this.showIndexButton = showIndexButton;
        this.titleText = titleText;
    }

    @NonNull
    public static GeneratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach flag go on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GeneratedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GeneratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent means the root's layout params are not taken from any container.
        return ViewDataBinding.<GeneratedBinding>inflateInternal(inflater, R.layout.novels_viewer_header, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static GeneratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates novels_viewer_header into root (attaching it only when
        // attachToRoot is true) and returns the binding for it.
        return ViewDataBinding.<GeneratedBinding>inflateInternal(inflater, R.layout.novels_viewer_header, root, attachToRoot, bindingComponent);
    }
    public static GeneratedBinding bind(@NonNull View view) {
        // For an already inflated header view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GeneratedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view as novels_viewer_header and casts the result, so the view must come
        // from that layout.
        return (GeneratedBinding)bind(bindingComponent, view, R.layout.novels_viewer_header);
    }
}

/*
 * Gives typed access to three views of the sidemenu_header layout: a SimpleDraweeView, a
 * LinearLayout and a TextView. The base class declares no variables, so callers fill these views
 * directly. The inflate overloads create the views from that layout, attached to a parent or not,
 * and bind() wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take one.
 */
package jp.co.cyvalia.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.R;

/**
 * Header of the side menu: the user's image and name.
 */
public abstract class SidemenuHeaderBinding extends ViewDataBinding {
    /**
     * A drawee view, so its picture is given through methods such as setImageURI rather than a
     * plain ImageView bitmap setter.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView profileImage;

    @NonNull
    public final android.widget.LinearLayout sidemenuHeader;

    /**
     * Nothing in this class writes its text; callers set it.
     */
    @NonNull
    public final android.widget.TextView username;

    /**
     * The views must be passed in the order image, layout, text, matching the fields they are
     * stored in.
     */
    public SidemenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView profileImage
        , android.widget.LinearLayout sidemenuHeader
        , android.widget.TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.sidemenuHeader = sidemenuHeader;
        this.username = username;
    }

    @NonNull
    public static SidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // header itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the header has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<SidemenuHeaderBinding>inflateInternal(inflater, R.layout.sidemenu_header, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SidemenuHeaderBinding>inflateInternal(inflater, R.layout.sidemenu_header, root, attachToRoot, bindingComponent);
    }
    public static SidemenuHeaderBinding bind(@NonNull View view) {
        // The view must come from sidemenu_header, because the lookup is keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidemenuHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SidemenuHeaderBinding)bind(bindingComponent, view, R.layout.sidemenu_header);
    }
}

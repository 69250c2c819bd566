/*
 * Abstract binding for activity_my_profile. It holds ten views as public final fields, one of them
 * the binding of an included layout, and a bindable UserProfileEntity. A concrete subclass
 * supplies setEntity, and getEntity reads back the protected field. Every static inflate overload
 * routes through inflateInternal with R.layout.activity_my_profile, and both bind overloads go
 * through the base bind with that layout. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_my_profile: the user's image, name, web site and profile text, the update
 * button and the progress views, with the profile entity they show.
 */
public abstract class MyProfileBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText bodyText;

    @NonNull
    public final android.widget.LinearLayout myProfileRoot;

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final android.widget.ProgressBar profileImageProgress;

    /**
     * Holds the included layout's binding rather than a view; the masked progress bar's own views
     * are reached through it.
     */
    @NonNull
    public final jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.Button updateButton;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText userNameEdit;

    @NonNull
    public final jp.co.cyvalia.commonlibrary.views.APEditText webSiteUrlEdit;

    @Bindable
    protected jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity entity;

    /**
     * Views are assigned by position in this order, which differs from the field order. bodyText,
     * webSiteUrlEdit and userNameEdit share a type, so the subclass must pass them exactly in this
     * order.
     */
    public MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvalia.commonlibrary.views.APEditText bodyText
        , android.widget.ImageView profileImage
        , jp.co.cyvalia.commonlibrary.views.APEditText webSiteUrlEdit
        , jp.co.cyvalia.commonlibrary.views.APEditText userNameEdit
        , jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding progressBarMasked
        , android.widget.Button updateButton
        , android.widget.LinearLayout myProfileRoot
        , android.widget.ScrollView scrollView
        , android.widget.ProgressBar profileImageProgress
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.profileImage = profileImage;
        this.webSiteUrlEdit = webSiteUrlEdit;
        this.userNameEdit = userNameEdit;
        this.progressBarMasked = progressBarMasked;
        this.updateButton = updateButton;
        this.myProfileRoot = myProfileRoot;
        this.scrollView = scrollView;
        this.profileImageProgress = profileImageProgress;
        this.toolbar = toolbar;
    }

    /**
     * getEntity reads only the protected field, so the implementation must store the value there
     * for getEntity to return it.
     */
    public abstract void setEntity(@Nullable jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity entity);

    @Nullable
    public jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity getEntity() {
        // Null until setEntity has stored a value.
        return entity;
    }

    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for the common three-argument call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params are applied.
        return ViewDataBinding.<MyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout is attached to root only when attachToRoot is true and root is given.
        return ViewDataBinding.<MyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }
    public static MyProfileBinding bind(@NonNull View view) {
        // Binds an already inflated activity_my_profile view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a ViewDataBinding for this layout id; the cast narrows it to this
        // type.
        return (MyProfileBinding)bind(bindingComponent, view, R.layout.activity_my_profile);
    }
}

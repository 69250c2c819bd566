/*
 * Inflates or binds activity_user_registration and returns the result typed as this binding. The
 * non-deprecated entry points fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call the library with the layout id.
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
 * Binding of activity_user_registration. UserRegistrationActivity finds its views by id, so it
 * holds none.
 */
public abstract class ActivityUserRegistrationBinding extends ViewDataBinding {
    /**
     * The count is of observed fields; ActivityUserRegistrationBindingImpl passes zero.
     */
    public ActivityUserRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view is inflated detached and without parent layout parameters.
        return ViewDataBinding.<ActivityUserRegistrationBinding>inflateInternal(inflater, R.layout.activity_user_registration, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityUserRegistrationBinding>inflateInternal(inflater, R.layout.activity_user_registration, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserRegistrationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of this layout; the binding is looked up by the
        // layout id given here.
        return (ActivityUserRegistrationBinding)bind(bindingComponent, view, R.layout.activity_user_registration);
    }
}

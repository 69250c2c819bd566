/*
 * Holds the push notification setting button and a nullable Boolean variable, enabledPush, that
 * the layout binds against. The getter returns the stored field, but the setter is abstract, so a
 * subclass decides how the value is stored. Inflate and bind overloads without a binding component
 * use DataBindingUtil's default and delegate to the deprecated variants, which are the only places
 * naming part_push_notification_setting_btn.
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
 * One switch row of the push notification settings: the button showing whether the kind of
 * notice is on (enabledPush).
 */
public abstract class PushNotificationSettingBtnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;

    /**
     * Null until the setter has run, so readers of getEnabledPush must handle null as well as true
     * and false.
     */
    @Bindable
    protected java.lang.Boolean mEnabledPush;

    public PushNotificationSettingBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Left to the subclass; the argument may be null, and getEnabledPush returns whatever the
     * subclass stored in mEnabledPush.
     */
    public abstract void setEnabledPush(@Nullable java.lang.Boolean enabledPush);

    @Nullable
    public java.lang.Boolean getEnabledPush() {
        return mEnabledPush;
    }

    @NonNull
    public static PushNotificationSettingBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PushNotificationSettingBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PushNotificationSettingBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached; the caller must add the returned root view
        // itself.
        return ViewDataBinding.<PushNotificationSettingBtnBinding>inflateInternal(inflater, R.layout.part_push_notification_setting_btn, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PushNotificationSettingBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end here or in the variant above, each naming the same layout id.
        return ViewDataBinding.<PushNotificationSettingBtnBinding>inflateInternal(inflater, R.layout.part_push_notification_setting_btn, root, attachToRoot, bindingComponent);
    }
    public static PushNotificationSettingBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PushNotificationSettingBtnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in should be the root of part_push_notification_setting_btn, since the
        // result is cast to this binding type.
        return (PushNotificationSettingBtnBinding)bind(bindingComponent, view, R.layout.part_push_notification_setting_btn);
    }
}

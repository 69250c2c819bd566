/*
 * Data-binding base class that exposes a toolbar, the header, section, list, content, button and
 * footer layouts, five included push-notification setting button bindings, a masked progress bar
 * binding and a bindable view model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {
    /**
     * Held for setViewModel, which concrete subclasses implement.
     */
    @Bindable
    public ValueBag viewModel;

    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PushNotificationSettingBtnBinding firstItem;
    @NonNull
    public final PushNotificationSettingBtnBinding fifthItem;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final PushNotificationSettingBtnBinding fourthItem;

    @NonNull
    public final PushNotificationSettingBtnBinding secondItem;
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ProgressBarMaskedBinding progressBar;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PushNotificationSettingBtnBinding thirdItem;

    /**
     * Argument order differs from field order. Layouts and items interleave as buttonLayout,
     * firstItem, secondItem, contentLayout, thirdItem, footerLayout, fourthItem, fifthItem, then
     * headerLayout, listLayout, sectionLayout, progressBar and toolbar, and callers must follow
     * this order. Two arguments of the same type that are swapped by mistake still compile.
     */
    public ToolbarListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout buttonLayout,
            PushNotificationSettingBtnBinding firstItem,
            PushNotificationSettingBtnBinding secondItem,
            LinearLayout contentLayout,
            PushNotificationSettingBtnBinding thirdItem,
            LinearLayout footerLayout,
            PushNotificationSettingBtnBinding fourthItem,
            PushNotificationSettingBtnBinding fifthItem,
            LinearLayout headerLayout,
            LinearLayout listLayout,
            LinearLayout sectionLayout,
            ProgressBarMaskedBinding progressBar,
            Toolbar toolbar) {
        // The superclass takes the binding component, the root view and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.contentLayout = contentLayout;
        this.thirdItem = thirdItem;
        this.footerLayout = footerLayout;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.sectionLayout = sectionLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by a concrete subclass; the Nullable annotation allows the model to be cleared.
     */
    public abstract void setViewModel(@Nullable ValueBag viewModel);
}

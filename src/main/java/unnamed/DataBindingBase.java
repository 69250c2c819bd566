/*
 * Gives typed access to the views of the viewer settings layout, fragment_viewer_setting, along
 * with the ViewerSettings model held for them. The model can only be stored through setModel,
 * whose body lives in a subclass. getModel returns whatever was last stored, and null before then.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or the base bind
 * with fragment_viewer_setting, the shorter ones adding DataBindingUtil.getDefaultComponent().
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
 * Views of the viewer settings dialog (fragment_viewer_setting).
 */
public abstract class DataBindingBase extends ViewDataBinding {
    /**
     * Being a RadioGroup, it keeps at most one of its RadioButton children checked at a time.
     */
    @NonNull
    public final android.widget.RadioGroup backgroundColorGroup;

    @NonNull
    public final android.widget.RadioGroup displayModeGroup;

    @NonNull
    public final android.widget.Switch fontResizeByPinchSwitch;

    @NonNull
    public final android.widget.TextView fontResizeByPinchText;

    @NonNull
    public final android.widget.RadioGroup horizontalScrollGroup;

    @NonNull
    public final android.widget.Button lineSpacingDownButton;

    @NonNull
    public final android.widget.Button lineSpacingUpButton;

    /**
     * pageHeightZeroButton and pageHeightOneButton, like the pageWidth and textMargin buttons, are
     * held as fields of their own, so each can be checked or read without going through a group.
     */
    @NonNull
    public final android.widget.RadioButton pageHeightOneButton;

    @NonNull
    public final android.widget.RadioButton pageHeightZeroButton;

    @NonNull
    public final android.widget.RadioButton pageWidthOneButton;

    @NonNull
    public final android.widget.RadioButton pageWidthTwoButton;

    @NonNull
    public final android.widget.RadioButton pageWidthZeroButton;

    @NonNull
    public final android.widget.ImageView settingBackgroundIcon;

    @NonNull
    public final android.widget.ImageView settingDirectionIcon;

    @NonNull
    public final android.widget.TextView settingDirectionLabel;

    @NonNull
    public final android.widget.ImageView settingFontIcon;

    @NonNull
    public final android.widget.TextView settingFontLabel;

    @NonNull
    public final android.widget.ImageView settingLineSpacingIcon;

    @NonNull
    public final android.widget.ScrollView settingScrollView;

    @NonNull
    public final android.widget.ImageView settingTextSizeIcon;

    @NonNull
    public final android.widget.RadioButton textMarginOneButton;

    @NonNull
    public final android.widget.RadioButton textMarginZeroButton;

    @NonNull
    public final android.widget.Button textSizeDownButton;

    @NonNull
    public final android.widget.Button textSizeUpButton;

    @Bindable
    protected unnamed.ViewerSettings model;

    /**
     * Takes the views in an order that differs from the field order. Each argument is stored into
     * the field of its own name, so a caller must match parameter positions, not field positions.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton pageWidthOneButton
        , android.widget.RadioGroup backgroundColorGroup
        , android.widget.RadioButton pageWidthTwoButton
        , android.widget.RadioButton pageWidthZeroButton
        , android.widget.RadioButton textMarginOneButton
        , android.widget.RadioGroup displayModeGroup
        , android.widget.RadioButton textMarginZeroButton
        , android.widget.RadioButton pageHeightOneButton
        , android.widget.RadioButton pageHeightZeroButton
        , android.widget.RadioGroup horizontalScrollGroup
        , android.widget.Switch fontResizeByPinchSwitch
        , android.widget.TextView fontResizeByPinchText
        , android.widget.Button lineSpacingDownButton
        , android.widget.Button lineSpacingUpButton
        , android.widget.ImageView settingBackgroundIcon
        , android.widget.ScrollView settingScrollView
        , android.widget.ImageView settingDirectionIcon
        , android.widget.TextView settingDirectionLabel
        , android.widget.ImageView settingFontIcon
        , android.widget.TextView settingFontLabel
        , android.widget.ImageView settingLineSpacingIcon
        , android.widget.ImageView settingTextSizeIcon
        , android.widget.Button textSizeDownButton
        , android.widget.Button textSizeUpButton) {
        // The base class is set up with the root and the count of observed local fields before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageWidthOneButton = pageWidthOneButton;
        this.backgroundColorGroup = backgroundColorGroup;
        this.pageWidthTwoButton = pageWidthTwoButton;
        this.pageWidthZeroButton = pageWidthZeroButton;
        this.pageHeightOneButton = pageHeightOneButton;
        this.displayModeGroup = displayModeGroup;
        this.pageHeightZeroButton = pageHeightZeroButton;
        this.textMarginOneButton = textMarginOneButton;
        this.textMarginZeroButton = textMarginZeroButton;
        this.horizontalScrollGroup = horizontalScrollGroup;
        this.fontResizeByPinchSwitch = fontResizeByPinchSwitch;
        this.fontResizeByPinchText = fontResizeByPinchText;
        this.lineSpacingDownButton = lineSpacingDownButton;
        this.lineSpacingUpButton = lineSpacingUpButton;
        this.settingBackgroundIcon = settingBackgroundIcon;
        this.settingScrollView = settingScrollView;
        this.settingDirectionIcon = settingDirectionIcon;
        this.settingDirectionLabel = settingDirectionLabel;
        this.settingFontIcon = settingFontIcon;
        this.settingFontLabel = settingFontLabel;
        this.settingLineSpacingIcon = settingLineSpacingIcon;
        this.settingTextSizeIcon = settingTextSizeIcon;
        this.textSizeDownButton = textSizeDownButton;
        this.textSizeUpButton = textSizeUpButton;
    }

    /**
     * Abstract here; a subclass stores the model, and the annotation allows a null model.
     */
    public abstract void setModel(@Nullable unnamed.ViewerSettings model);

    @Nullable
    public unnamed.ViewerSettings getModel() {
        // Null until setModel has stored a model, since the field has no initial value.
        return model;
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // R.layout.fragment_viewer_setting is the only layout this class accepts, in inflating and
        // binding alike.
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.fragment_viewer_setting, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike the two-argument form, this one honours root and attachToRoot, so the inflated
        // view may be added to root straight away.
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.fragment_viewer_setting, root, attachToRoot, bindingComponent);
    }
    public static DataBindingBase bind(@NonNull View view) {
        // Reuses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DataBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The untyped result of the base bind is cast to this class; a view from a different
        // layout is not a valid argument.
        return (DataBindingBase)bind(bindingComponent, view, R.layout.fragment_viewer_setting);
    }
}

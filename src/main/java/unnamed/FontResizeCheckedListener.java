package unnamed;

import android.widget.CompoundButton;

/**
 * The viewer settings dialog's resize-by-pinch switch: stores it and tells the dialog's listener.
 */
public final class FontResizeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewerSettingDialog owner;

    public FontResizeCheckedListener(ViewerSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.settingBean.darkMode = isChecked;
        owner.onChangeSettingListener.onSettingChanged(owner.settingBean);
    }
}

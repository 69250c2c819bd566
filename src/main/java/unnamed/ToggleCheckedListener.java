package unnamed;

import android.widget.RadioGroup;

/**
 * The viewer settings dialog's font (kind 0) and display direction (kind 1) choices: stores the
 * chosen one and tells the dialog's listener.
 */
public final class ToggleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ViewerSettingDialog owner;
    public final int kind;

    public ToggleCheckedListener(ViewerSettingDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) {
            owner.settingBean.pageHeight = checkedId == R.id.font_mincho_radio_button ? 0 : 1;
        } else {
            owner.settingBean.textMargin = checkedId == R.id.direction_horizontal_radio_button ? 1 : 0;
        }
        owner.onChangeSettingListener.onSettingChanged(owner.settingBean);
    }
}

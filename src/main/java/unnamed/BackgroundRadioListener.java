/*
 * Reacts to a change of the checked radio button in the viewer setting dialog. Depending on which
 * background button was checked, it writes 0, 1 or 2 into the dialog's settings object and then
 * passes that object to the dialog's change listener. A missing settings object or listener raises
 * the Kotlin uninitialized-property exception.
 */
package unnamed;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ViewerSettingDialog owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ViewerSettingDialog dialog = owner;
        int defaultValue = ViewerSettingDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNull(dialog, "this$0");
        // White maps to 0, black to 1 and sepia to 2. Any other id leaves pageWidth unchanged but
        // still falls through to the notification below.
        if (checkedId == IdRes2.background_white_radio_button) {
            ViewerSettings viewerSettings = dialog.settingBean;
            if (viewerSettings != null) {
                viewerSettings.pageWidth = 0;
            } else {
                // throwUninitializedPropertyAccessException always throws; the throw null exists
                // only to satisfy Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("settingBean");
                throw null;
            }
        } else if (checkedId == IdRes2.background_black_radio_button) {
            ViewerSettings viewerSettings2 = dialog.settingBean;
            if (viewerSettings2 != null) {
                viewerSettings2.pageWidth = 1;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingBean");
                throw null;
            }
        } else if (checkedId == IdRes2.background_sepia_radio_button) {
            ViewerSettings viewerSettings3 = dialog.settingBean;
            if (viewerSettings3 != null) {
                viewerSettings3.pageWidth = 2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingBean");
                throw null;
            }
        }
        // The listener is notified on every call, including ids that matched no branch. A null
        // listener throws rather than being skipped.
        ViewerSettingDialog.OnChangeSettingListener onChangeSettingListener = dialog.onChangeSettingListener;
        if (onChangeSettingListener != null) {
            ViewerSettings viewerSettings4 = dialog.settingBean;
            if (viewerSettings4 != null) {
                onChangeSettingListener.onSettingChanged(viewerSettings4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingBean");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onChangeSettingListener");
            throw null;
        }
    }

    public BackgroundRadioListener(ViewerSettingDialog viewerSettingDialog) {
        this.owner = viewerSettingDialog;
    }
}

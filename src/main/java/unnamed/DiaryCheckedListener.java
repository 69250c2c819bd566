/*
 * On any change of a compound button, whether it is now checked or not, sets the static
 * MessageDialogFragment.sDialogShown flag to true.
 */
package unnamed;

import android.widget.CompoundButton;

import jp.co.cyvalia.novel_manage.activities.BaseDiaryArticleActivity;

public class DiaryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public DiaryCheckedListener(BaseDiaryArticleActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MessageDialogFragment.sDialogShown = true;
    }
}

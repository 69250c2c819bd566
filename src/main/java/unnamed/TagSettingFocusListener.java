/*
 * Calls the activity's static setupPopularTagList with the stored activity on every focus change
 * of the watched view, whether focus is gained or lost.
 */
package unnamed;

import android.view.View;

import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;

public class TagSettingFocusListener implements View.OnFocusChangeListener {
    public final TagSettingActivity activity;

    public TagSettingFocusListener(TagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        TagSettingActivity.setupPopularTagList(activity);
    }
}

/*
 * Holds the tag setting activity so that a tap can pass it to the activity's static setup method.
 */
package unnamed;

import android.view.View;

import jp.co.cyvalia.novel_manage.activities.TagSettingActivity;

/**
 * 検索欄のタップで人気タグの候補一覧を開く.
 */
public class SearchClickListener implements View.OnClickListener {
    public final TagSettingActivity activity;

    public SearchClickListener(TagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static helper is given the held activity rather than being called on an instance.
        TagSettingActivity.setupPopularTagList(activity);
    }
}

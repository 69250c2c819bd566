package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.novel_manage.activities.SettingsChaptersActivity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

/**
 * A chapter was added: the list shows the novel the server sent back, and the caller gets it when
 * the screen closes.
 */
public final class NewChapterResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingsChaptersActivity activity;

    public NewChapterResultCallback(SettingsChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        activity.updated = true;
        activity.novelContentInfo = (NovelContentInfo) result.getData().getSerializableExtra("novel_content_info");
        activity.chapters = activity.novelContentInfo.chapter_info_list.createChapters();
        activity.initViews();
    }
}

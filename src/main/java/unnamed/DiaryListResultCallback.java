/*
 * Handles the result of the screen started from DiaryListActivity. A RESULT_OK makes it reload the
 * list's first page through the activity's state and show a dismissible snackbar saying the
 * article was posted.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity;

/**
 * 記事を書く画面の結果: 投稿されたら一覧を読み直す.
 */
public class DiaryListResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DiaryListActivity activity;

    public DiaryListResultCallback(DiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK acts: a cancelled result leaves the list as it is and shows nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.state.loadFirstPage(activity);
            SnackBarUtils.newSnackBarWithDismissBtn(activity.binding.coordinatorLayout, R.string.diary_article_posted, 0).show();
        }
    }
}

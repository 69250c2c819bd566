/*
 * Serves both buttons of the diary list, chosen by kind: kind 0 starts the new-article screen
 * through the activity's result launcher, and any other kind asks the activity's state object to
 * load the next page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import jp.co.cyvalia.novel_manage.activities.DiaryListActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryNewArticleActivity;

/**
 * 日記一覧のボタン. kind 0: 記事を書く画面を開く、kind 1: 次のページを読む.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final DiaryListActivity activity;
    public final int kind;

    public ButtonClickListener(DiaryListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // 結果はDiaryListResultCallbackが受ける
            activity.listResultLauncher.launch(new Intent(activity, DiaryNewArticleActivity.class));
        } else if (activity.articleListEntity != null && activity.articleListEntity.next_page) {
            // Only when a list has been loaded and it reports a next page; otherwise the click
            // does nothing.
            activity.state.loadNextPage(activity);
        }
    }
}

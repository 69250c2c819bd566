package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.commonlibrary.activities.TextEditActivity;
import jp.co.cyvalia.novel_manage.activities.CommentReplyActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleCommentRegisterActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;
import jp.co.cyvalia.novel_manage.activities.StoryImageManagementActivity;
import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;

/**
 * Callback that forwards a launcher's result to the screen it was created for. The constructor
 * used fixes kind, so each branch casts target to the type that constructor took.
 */
public final class ActivityResultCallback2 implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    private ActivityResultCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityResultCallback2(CommentReplyActivity target) {
        this(0, target);
    }

    public ActivityResultCallback2(DiaryArticleCommentRegisterActivity target) {
        this(1, target);
    }

    public ActivityResultCallback2(DiaryArticleManagementActivity target) {
        this(2, target);
    }

    public ActivityResultCallback2(StoryImageManagementActivity target) {
        this(3, target);
    }

    public ActivityResultCallback2(AbstractContentBlockActivity target) {
        this(4, target);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0: {
                // 返信文の編集画面から: 編集した文を返信欄に入れる
                CommentReplyActivity activity = (CommentReplyActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    activity.binding.replyEdit.setText(
                            result.getData().getStringExtra(TextEditActivity.INTENT_KEY_RESULT_EDIT_TEXT));
                }
                return;
            }
            case 1: {
                // ログイン画面から: ログインしなければ投稿できないので閉じる
                DiaryArticleCommentRegisterActivity activity = (DiaryArticleCommentRegisterActivity) target;
                if (result.getResultCode() != Activity.RESULT_OK) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                // 記事の編集画面から: 更新された記事を読み直す
                DiaryArticleManagementActivity activity = (DiaryArticleManagementActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.registrationState = DiaryArticleManagementActivity.ArticleRegistrationState.REGISTERED;
                    activity.loadComments(0);
                    activity.showSnackBar(R.string.diary_article_updated);
                }
                return;
            }
            case 3: {
                // ログイン画面から: ログインできたら一覧を読み直し、できなければ閉じる
                StoryImageManagementActivity activity = (StoryImageManagementActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reloadList();
                } else {
                    activity.finish();
                }
                return;
            }
            default: {
                // The body written in the full-screen editor ("edited_text") replaces the episode's body.
                AbstractContentBlockActivity activity = (AbstractContentBlockActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    activity.setBlockBody(result.getData().getStringExtra("edited_text"));
                    MessageDialogFragment.sDialogShown = true;
                }
            }
        }
    }
}

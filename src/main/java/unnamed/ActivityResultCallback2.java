/*
 * Routes a single activity result or permission answer back to the screen that registered it. The
 * kind fixed by the chosen constructor selects the switch branch, and that branch casts both
 * target and the result to the types it needs. Kinds 2 and 7 read the result as Boolean (a
 * permission grant); all other kinds read it as ActivityResult. An instance therefore has to be
 * registered with a contract whose result type matches its kind, or the cast fails when the result
 * arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;
import jp.co.cyvalia.commonlibrary.activities.TextEditActivity;
import jp.co.cyvalia.commonlibrary.fragments.camera.CaptureImageFragment;
import jp.co.cyvalia.commonlibrary.fragments.camera.ImageTypes;
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity;
import jp.co.cyvalia.novel_manage.activities.CommentReplyActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleCommentRegisterActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryArticleManagementActivity;
import jp.co.cyvalia.novel_manage.activities.StoryImageManagementActivity;

/**
 * Forwards an activity or permission result to the screen it was created for; each constructor
 * fixes the kind. T is the contract's result type (ActivityResult, or Boolean for a permission).
 */
public final class ActivityResultCallback2<T> implements ActivityResultCallback<T> {
    /**
     * Always 0 to 7, since only the public constructors set it, each with its own value.
     */
    public final int kind;
    /**
     * Held as Object and cast back in onActivityResult according to kind.
     */
    public final Object target;

    /**
     * Private, so kind and the target's type can only be paired through the typed constructors
     * below.
     */
    private ActivityResultCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityResultCallback2(AbstractContentBlockActivity activity) {
        this(0, activity);
    }

    public ActivityResultCallback2(ContentsListActivity target) {
        this(1, target);
    }

    public ActivityResultCallback2(NovelInformationFragment target) {
        this(2, target);
    }

    public ActivityResultCallback2(CommentReplyActivity target) {
        this(3, target);
    }

    public ActivityResultCallback2(DiaryArticleCommentRegisterActivity target) {
        this(4, target);
    }

    public ActivityResultCallback2(DiaryArticleManagementActivity target) {
        this(5, target);
    }

    public ActivityResultCallback2(StoryImageManagementActivity target) {
        this(6, target);
    }

    public ActivityResultCallback2(MyProfileActivity target) {
        this(7, target);
    }

    @Override
    public void onActivityResult(T res) {
        switch (kind) {
            case 0: {
                // The body written in the full-screen editor ("edited_text") replaces the episode's body.
                AbstractContentBlockActivity activity = (AbstractContentBlockActivity) target;
                ActivityResult result = (ActivityResult) res;
                // A cancelled edit or a missing Intent leaves the body as it was.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    activity.setBlockBody(result.getData().getStringExtra("edited_text"));
                    // The static flag is set only after a successful edit, never on cancel.
                    MessageDialogFragment.sDialogShown = true;
                }
                return;
            }
            case 1: {
                // 作品管理画面から戻った: 削除・変更があれば一覧を読み直す
                ContentsListActivity activity = (ContentsListActivity) target;
                ActivityResult result = (ActivityResult) res;
                Intent data = result.getData();
                // A cancel or a result without data returns before any extra is read, so the list
                // is not reloaded.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                // The deleted flag is checked first. If both flags are set, requestApi still runs
                // once; with has_deleted_contents true and show_delete_toast false, the list
                // reloads without a toast.
                if (data.getBooleanExtra("has_deleted_contents", false)) {
                    if (data.getBooleanExtra("show_delete_toast", false)) {
                        Toast.makeText(activity, activity.getString(R.string.result_contents_deleted), Toast.LENGTH_SHORT).show();
                    }
                    activity.requestApi();
                } else if (data.getBooleanExtra("has_changed_contents", false)) {
                    activity.requestApi();
                }
                return;
            }
            case 3: {
                // 返信文の編集画面から: 編集した文を返信欄に入れる
                CommentReplyActivity activity = (CommentReplyActivity) target;
                ActivityResult result = (ActivityResult) res;
                // Only RESULT_OK with an Intent replaces the reply text; otherwise the field keeps
                // what was typed.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    activity.binding.replyEdit.setText(
                            result.getData().getStringExtra(TextEditActivity.INTENT_KEY_RESULT_EDIT_TEXT));
                }
                return;
            }
            case 4: {
                // ログイン画面から: ログインしなければ投稿できないので閉じる
                DiaryArticleCommentRegisterActivity activity = (DiaryArticleCommentRegisterActivity) target;
                ActivityResult result = (ActivityResult) res;
                // Any code other than RESULT_OK, including a back press, closes the screen, and
                // the Intent is never read.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    activity.finish();
                }
                return;
            }
            case 5: {
                // 記事の編集画面から: 更新された記事を読み直す
                DiaryArticleManagementActivity activity = (DiaryArticleManagementActivity) target;
                ActivityResult result = (ActivityResult) res;
                // On any other code nothing changes. The state is set before the comments are
                // reloaded and the snack bar shown.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.registrationState = DiaryArticleManagementActivity.ArticleRegistrationState.REGISTERED;
                    activity.loadComments(0);
                    activity.showSnackBar(R.string.diary_article_updated);
                }
                return;
            }
            case 6: {
                // ログイン画面から: ログインできたら一覧を読み直し、できなければ閉じる
                StoryImageManagementActivity activity = (StoryImageManagementActivity) target;
                ActivityResult result = (ActivityResult) res;
                // Unlike kind 4, a successful result here also triggers work: the list is
                // reloaded.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.reloadList();
                } else {
                    activity.finish();
                }
                return;
            }
            case 7: {
                // 保存権限が得られたらプロフィール画像の撮影・選択を始める
                MyProfileActivity activity = (MyProfileActivity) target;
                // The result is unboxed as the permission grant. A denial does nothing for this
                // kind, whereas kind 2 shows a hint.
                if ((Boolean) res) {
                    // The capture fragment is started with the activity's fragment manager and the
                    // tag "MyProfileActivity".
                    CaptureImageFragment.newInstance(ImageTypes.PROFILE)
                            .captureImage(activity.getSupportFragmentManager(), "MyProfileActivity");
                }
                return;
            }
            case 2: {
                // 表紙画像をトリミングするための保存権限
                NovelInformationFragment fragment = (NovelInformationFragment) target;
                // A grant starts cropping; a denial shows the storage permission hint instead of
                // failing silently.
                if ((Boolean) res) {
                    fragment.cropCoverImage();
                } else {
                    fragment.showStoragePermissionHint();
                }
                return;
            }
        }
    }
}

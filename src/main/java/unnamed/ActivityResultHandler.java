package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity;
import jp.co.cyvalia.novel_manage.activities.MainActivity;

/**
 * Handles the results of four launchers, chosen by kind. Every branch hides the progress bar
 * first, even when the child was cancelled. On RESULT_OK it applies the returned data and shows a
 * toast, and each kind uses its own message.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ContentsManagementActivity activity;
    public MainActivity mainActivity;

    /**
     * The memo list whose edit screen returns (kind 13).
     */
    public jp.co.cyvalia.novel_manage.activities.MemoEditListActivity memoEditListActivity;

    public ActivityResultHandler(jp.co.cyvalia.novel_manage.activities.MemoEditListActivity memoEditListActivity) {
        this.kind = 13;
        this.activity = null;
        this.memoEditListActivity = memoEditListActivity;
    }

    public ActivityResultHandler(ContentsManagementActivity contentsManagementActivity, int i) {
        this.kind = i;
        this.activity = contentsManagementActivity;
    }

    public ActivityResultHandler(MainActivity mainActivity) {
        this.kind = 5;
        this.activity = null;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kinds 0 to 2, 5 and 13 have their own branch, and any other value falls through to
        // default (the management screen's kinds 3 and 4).
        switch (this.kind) {
            case 0: {
                ContentsManagementActivity activity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                activity.hideProgress();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.loadContentFromIntent(result.getData());
                    Toast.makeText(activity, activity.getString(R.string.result_contents_information_updated), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ContentsManagementActivity activity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                activity.hideProgress();
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    // Only kinds 1 and 2 set contentsChanged; kind 0 and default leave it as it
                    // is.
                    activity.hasChanged = true;
                    activity.loadContentFromIntent(result.getData());
                    Toast.makeText(activity, activity.getString(R.string.result_block_updated), Toast.LENGTH_SHORT).show();
                } else if (resultCode == 2) {
                    activity.requestApi();
                }
                return;
            }
            case 2: {
                ContentsManagementActivity activity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                activity.hideProgress();
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    activity.hasChanged = true;
                    activity.loadContentFromIntent(result.getData());
                    Toast.makeText(activity, activity.getString(R.string.result_block_created), Toast.LENGTH_SHORT).show();
                } else if (resultCode == 2) {
                    activity.requestApi();
                }
                return;
            }
            case 5: {
                // The start screen: a login screen that comes back with RESULT_OK goes on to the
                // novels list, as a start with a saved login does.
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    mainActivity.startActivity(ContentsListActivity.createIntent(mainActivity));
                    mainActivity.finish();
                }
                return;
            }
            case 13: {
                // A saved memo is read into the list again.
                if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
                    this.memoEditListActivity.memoListFragment.reload();
                }
                return;
            }
            default: {
                ContentsManagementActivity activity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                activity.hideProgress();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.loadContentFromIntent(result.getData());
                    Toast.makeText(activity, activity.getString(R.string.result_contents_updated), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}

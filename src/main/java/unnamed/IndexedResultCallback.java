package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.ContentsManagementActivity;

/**
 * Results of the screens that change a novel's episodes or tags: 0 new episode, 1 episode order,
 * 2 publication settings, 3 tags. On RESULT_OK the returned content is shown and a toast confirms;
 * result code 2 means the novel changed on the server meanwhile, so it is loaded again.
 */
public final class IndexedResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ContentsManagementActivity activity;
    public final int kind;

    public IndexedResultCallback(ContentsManagementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.hideProgress();
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.hasChanged = true;
            activity.loadContentFromIntent(result.getData());
            int message = kind == 0 ? R.string.result_block_created : R.string.result_saved;
            Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
        } else if (result.getResultCode() == 2) {
            activity.requestApi();
        }
    }
}

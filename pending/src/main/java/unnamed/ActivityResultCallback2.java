package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;

/**
 * The body written in the full-screen editor ("edited_text") replaces the episode's body.
 */
public final class ActivityResultCallback2 implements ActivityResultCallback<ActivityResult> {
    public final AbstractContentBlockActivity activity;

    public ActivityResultCallback2(AbstractContentBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.setBlockBody(result.getData().getStringExtra("edited_text"));
            MessageDialogFragment.sDialogShown = true;
        }
    }
}

package unnamed;

import android.content.DialogInterface;

import jp.co.cyvalia.novel_manage.activities.content.EditContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.SaveContentsBlockDialog;

/**
 * The choice for an episode already published or reserved: save it as it stands, or preview it.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final EditContentBlockActivity activity;

    public PositiveClickListener(EditContentBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == SaveContentsBlockDialog.SAVE.ordinal()) {
            activity.saveDraft();
        } else if (which == SaveContentsBlockDialog.PREVIEW.ordinal()) {
            activity.requestPreview();
        }
    }
}

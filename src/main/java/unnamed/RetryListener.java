package unnamed;

import android.view.View;

import jp.co.cyvalia.novel_manage.activities.PublicationRequestActivity;

/**
 * The retry button of the publication request list loads the list again.
 */
public class RetryListener implements View.OnClickListener {
    public final PublicationRequestActivity activity;

    public RetryListener(PublicationRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadContentsList();
    }
}

package unnamed;

import android.view.MenuItem;
import android.view.View;

import jp.co.cyvalia.novel_manage.activities.content.AbstractContentBlockActivity;

/**
 * The save button shown in the menu's place: a tap is the save item chosen.
 */
public final class SaveButtonClickListener implements View.OnClickListener {
    public final AbstractContentBlockActivity activity;
    public final MenuItem item;

    public SaveButtonClickListener(AbstractContentBlockActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionsItemSelected(item);
    }
}

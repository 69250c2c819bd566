package unnamed;

import android.content.Intent;
import android.view.View;

import jp.co.cyvalia.novel_manage.activities.MainActivity;
import jp.co.cyvalia.novel_manage.activities.NovelManageLoginActivity;
import jp.co.cyvalia.novel_manage.activities.NovelManageUserRegistrationActivity;

/**
 * The start screen's first and third buttons: index 0 opens the login screen, 1 the registration
 * screen. Both go through the screen's launcher, whose handler goes on to the novels list when the
 * login screen comes back with RESULT_OK.
 */
public final class OnOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public OnOptionClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.activityResultLauncher.launch(NovelManageLoginActivity.createIntent(activity));
        } else {
            activity.activityResultLauncher.launch(new Intent(activity, NovelManageUserRegistrationActivity.class));
        }
    }
}

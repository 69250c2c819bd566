/*
 * Starts MyProfileActivity from the side-menu activity it holds, building an explicit intent on
 * every click and ignoring which view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import jp.co.cyvalia.novel_manage.activities.AbstractSideMenuActivity;
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity;

public class MyProfileNavigationListener implements View.OnClickListener {

    public final AbstractSideMenuActivity activity;

    public MyProfileNavigationListener(
            AbstractSideMenuActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyProfileActivity.class);
        activity.startActivity(intent);
    }
}

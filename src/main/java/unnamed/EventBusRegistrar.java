package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.novel_manage.activities.NovelManageLoginActivity;

/**
 * The app's login controller: when the saved login can't be used, the NeedsLoginEvent it posts
 * opens this app's login screen, marked as started by the controller.
 */
public class EventBusRegistrar extends NeedsLoginModelController {

    public EventBusRegistrar(Activity activity) {
        super(activity);
    }

    @Override
    public Intent intentOfLoginActivity(Context context) {
        return NovelManageLoginActivity.createStartFromLoginControllerIntent(context);
    }
}

/*
 * Timer task that refreshes topic data for a ContentsListActivity. Each run clears the activity's
 * dialog info, registers this task with the default EventBus and starts two requests:
 * ManageTopicsRequest and a TopicsHandlerModel carrying the dialog id list. Their success events
 * reach the onEvent overloads, which save the results to preferences and refresh the side menu and
 * new-topic marks. If the activity is finishing or destroyed when an event arrives, the task
 * cancels itself, which also unregisters it from the bus.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.TopicsHandlerModel;
import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.TopicsRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.entities.TopicsManageEntity;

// トピック一覧読み込みタスク
public class TopicsLoadTask extends TimerTask {

    public final ContentsListActivity activity;

    public TopicsLoadTask(ContentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean cancel() {
        // Unregistering stops the bus from delivering results to an activity that is closing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        return super.cancel();
    }

    private boolean cancelIfActivityClosed() {
        // Returns true after cancelling, so callers know to drop the event.
        if (activity.isFinishing() || activity.isDestroyed()) {
            cancel();
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        activity.dialogModel.removeDialogInfo();

        // run can fire repeatedly on a timer, and EventBus rejects registering the same subscriber
        // twice, so this checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Context context = activity.getApplicationContext();
        RequestQueue requestQueue = RequestQueueManager.getInstance().getRequestQueue(activity.getApplicationContext());
        new ManageTopicsRequest(context, requestQueue, "AbstractSideMenuActivity").executeNoParams();

        Context context2 = activity.getApplicationContext();
        RequestQueue requestQueue2 = RequestQueueManager.getInstance().getRequestQueue(activity.getApplicationContext());
        AbstractVolleyAccessModel model = new TopicsHandlerModel(context2, requestQueue2, "AbstractSideMenuActivity");
        TopicsRequestParams params = new TopicsRequestParams(activity);
        // The id list is read after removeDialogInfo has run earlier in run.
        params.dialog_id_list = activity.dialogModel.getDialogIdList();
        model.execute(params);
    }

    /**
     * Events are dispatched by the method name onEvent and the parameter type, so each overload
     * receives only its own success event.
     */
    public void onEvent(ManageTopicsRequest.ManageTopicsSuccessEvent event) {
        if (cancelIfActivityClosed()) {
            return;
        }
        /* トピック情報保存 */
        TopicsManageEntity entity = (TopicsManageEntity) event.getResults();
        TopicsModel.saveTopicsInfoToPrefs(SharedPrefsKeys.TopicsManage.class, activity.getApplicationContext(), entity);
        activity.reloadSideMenu();
        activity.refreshNewTopicsMarks();
    }

    public void onEvent(TopicsHandlerModel.SuccessEvent event) {
        if (cancelIfActivityClosed()) {
            return;
        }
        /* トピック情報保存 */
        TopicsEntity entity = (TopicsEntity) event.getResults();
        TopicsModel.saveTopicsInfoToPrefs(SharedPrefsKeys.Topics.class, activity.getApplicationContext(), entity);
        activity.reloadSideMenu();
        activity.refreshNewTopicsMarks();

        TopicsEntity.DialogInfoContents dialogInfoContents = entity.dialog_info;
        // dialog_info may be missing. Only when present is it saved and the agreement dialog check
        // run.
        if (dialogInfoContents != null) {
            activity.dialogModel.saveDialogInfo(dialogInfoContents);
            activity.showAgreementDialogIfNeeded();
        }
    }
}

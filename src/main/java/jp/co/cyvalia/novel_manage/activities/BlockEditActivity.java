package jp.co.cyvalia.novel_manage.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.BlockEditErrorEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.models.requestParams.ContentInfoRequestParams;

import unnamed.BlockEditApiModel;
import unnamed.ContentInfoAccessModel;
import unnamed.MessageDialogFragment;

/**
 * Base of the screens that change a novel's table of contents (episode order, chapters,
 * publication) and save it whole with blockEdit.json. When the server's list has changed in the
 * meantime, the screen starts again from the list the server sends back.
 */
public abstract class BlockEditActivity extends AppCompatActivity {

    public static final String TAG = BlockEditActivity.class.getSimpleName();

    public NovelContentInfo novelContentInfo;
    /**
     * The list was replaced by the server's, so the caller's copy is out of date.
     */
    public boolean edited;
    /**
     * Back asks before unsaved changes (MessageDialogFragment.sDialogShown) are dropped.
     */
    public MessageDialogFragment backPressHandler;

    /**
     * The list to show has changed: the server's newer one replaced it.
     */
    public abstract void onNovelContentInfoUpdated(NovelContentInfo novelContentInfo);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backPressHandler = MessageDialogFragment.newInstance();
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            transaction.remove(restored);
        }
        transaction.add(backPressHandler, MessageDialogFragment.TAG).commit();
    }

    public void handleBack() {
        backPressHandler.goBack();
    }

    /**
     * Fetches the novel's current table of contents.
     */
    public void loadNovelInfo() {
        ContentInfoRequestParams params = new ContentInfoRequestParams(this);
        params.citi_cont_id = novelContentInfo.citi_cont_id;
        new ContentInfoAccessModel(this, RequestQueueManager.getInstance().getRequestQueue(this), TAG).execute(params);
    }

    public void onEvent(ContentInfoAccessModel.SuccessEvent event) {
        novelContentInfo = (NovelContentInfo) event.getResults();
        onNovelContentInfoUpdated(novelContentInfo);
    }

    public void onEvent(ContentInfoAccessModel.ErrorEvent event) {
        ApiUtils.showErrorDialog(event, getFragmentManager(), TAG);
    }

    /**
     * A missing episode or a list changed elsewhere comes with the server's list, which replaces
     * this screen's; any other error is only shown.
     */
    public void handleErrorEvent(BlockEditApiModel.BlockEditErrorEvent event) {
        int errorCode = event.getResults().getErrorCode();
        if (errorCode == ApiErrorCodes.BLOCK_NOT_FOUND.getCode() || errorCode == ApiErrorCodes.LIST_UPDATED.getCode()) {
            onBlockNotFound(event);
        } else {
            ApiUtils.showErrorDialog(event, getFragmentManager(), TAG);
        }
    }

    public void onBlockNotFound(BlockEditApiModel.BlockEditErrorEvent event) {
        ApiUtils.showErrorDialog(event, getFragmentManager(), TAG);
        novelContentInfo = ((BlockEditErrorEntity) event.getResults()).error_info.novel_content_info;
        edited = true;
        MessageDialogFragment.sDialogShown = false;
        onNovelContentInfoUpdated(novelContentInfo);
    }
}

/*
 * Loads diary comments from the diary commentList endpoint and reports either a fresh list or a
 * page to append. Both execute overrides pass the params to the base class and then keep them.
 * createEvent reads last_comment_id from the kept params to choose between AddListSuccessEvent and
 * SuccessEvent. result.body is mapped with Gson onto DiaryCommentListEntity. There is no setter
 * for the params, so one of the two execute paths is the only way to set them.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.models.requestParams.DiaryCommentListRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryCommentListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public static final String TAG = DiaryCommentListModel.class.getSimpleName();
    /**
     * Read by createEvent, which throws NullPointerException if neither execute path has run.
     */
    private DiaryCommentListRequestParams mRequestParams;

    /**
     * コンストラクタ
     *
     * @param context
     * @param queue
     * @param tag
     */
    public DiaryCommentListModel(final Context context, final RequestQueue queue, final String tag) {
        super(context, queue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonResponse) throws JSONException {
        VolleyResultEntity entity; JSONObject resultObj = jsonResponse.getJSONObject("result");
        // Throws JSONException if result or body is absent.
        JSONObject bodyObj = resultObj.getJSONObject("body");
        Gson gson = new Gson();
        entity = gson.fromJson(bodyObj.toString(), DiaryCommentListEntity.class);
        return entity;
    }


    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        VolleyApiAccessErrorEvent errorEvent = new DiaryCommentListModel.FailureEvent(errorEntity);
        return errorEvent;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        VolleyApiAccessEvent event;
        // A positive id such as last_comment_id 12 means comments after one already shown, giving
        // AddListSuccessEvent; 0 or below gives SuccessEvent for a first page.
        if (mRequestParams.last_comment_id > 0) {
            event = new DiaryCommentListModel.AddListSuccessEvent(resultEntity);
        }else {
            event = new DiaryCommentListModel.SuccessEvent(resultEntity);
        }
        return event;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/diary/commentList.json");
    }


    @Override
    public void execute(BaseRequestParams requestParams) {
        super.execute(requestParams);
        // Assigned after super.execute returns, so the cast, which throws ClassCastException for
        // other params types, runs after the request has been handed to the base class.
        mRequestParams = (DiaryCommentListRequestParams) requestParams;
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class AddListSuccessEvent extends VolleyApiAccessEvent {
        public AddListSuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        super.execute(requestParams);
        // As in execute, the params are kept for createEvent once the base execute has been
        // called.
        mRequestParams = (DiaryCommentListRequestParams) requestParams;
    }
}

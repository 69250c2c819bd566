/*
 * Posts a diary comment to the diary commentAdd endpoint through AbstractVolleyAccessModel and
 * reports the outcome as this class's SuccessEvent or FailureEvent. The response carries no typed
 * payload here: result is mapped onto the base VolleyResultEntity, so only the fields that type
 * declares are kept. The class keeps no request state, and its login path just runs the base
 * execute.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryCommentAddModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public static final String TAG = DiaryCommentAddModel.class.getSimpleName();

    /**
     * コンストラクタ
     *
     * @param context
     * @param queue
     * @param tag
     */
    public DiaryCommentAddModel(final Context context, final RequestQueue queue, final String tag) {
        super(context, queue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonResponse) throws JSONException {
        // result is parsed rather than result.body, unlike the list models; a missing result
        // throws JSONException.
        VolleyResultEntity entity; JSONObject resultObj = jsonResponse.getJSONObject("result");
        Gson gson = new Gson();
        // Gson fills only the fields VolleyResultEntity declares and ignores any other key.
        entity = gson.fromJson(resultObj.toString(), VolleyResultEntity.class);
        return entity;
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        VolleyApiAccessErrorEvent errorEvent = new DiaryCommentAddModel.FailureEvent(errorEntity);
        return errorEvent;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        // The event wraps the entity unchanged, so listeners get only the base result fields.
        VolleyApiAccessEvent event = new DiaryCommentAddModel.SuccessEvent(resultEntity);
        return event;
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/diary/commentAdd.json");
    }

    @Override
    public String setChildTag() {
        return TAG;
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

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        // No params are kept, so this forwards straight to the base execute.
        super.execute(requestParams);
    }
}

/*
 * Sends the diary article delete request through Volley. setApiUrl names the endpoint, and
 * convertJsonToEntity turns the response's result.body into a plain VolleyResultEntity.
 * createEvent and createErrorEvent wrap the outcome in this class's own SuccessEvent or
 * FailureEvent, so listeners can tell this request's results apart by class.
 * executeIfSucceededLogin is the NeedsLoginApiModel entry point that starts the request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日記記事削除モデル
 */
public class DiaryArticleDeleteModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public DiaryArticleDeleteModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/diary/articleDelete.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when "result" or "body" is absent, so a response
        // shaped other than {"result":{"body":{...}}} fails conversion instead of giving an empty
        // entity.
        JSONObject body = json.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(body.toString(), VolleyResultEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new SuccessEvent(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new FailureEvent(errorEntity);
    }

    @Override
    public String setChildTag() {
        // Differs from the comment delete model's tag, so the two models' requests carry different
        // child tags.
        return "DiaryArticleDeleteModel";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Called with the request parameters; it runs the request directly through the base class.
        super.execute(params);
    }

    /**
     * Nested per model, so a subscriber to this class does not also receive comment-delete
     * results.
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

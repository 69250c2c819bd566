/*
 * Calls the admin API that adds a story image, turns the JSON reply into an AddStoryImageEntity
 * and wraps the outcome in a Success or Failure event. It supplies the URL, parsing, event and tag
 * hooks of AbstractVolleyAccessModel. executeIfSucceededLogin runs the request through the base
 * execute.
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
import jp.co.cyvalia.novel_manage.models.entities.AddStoryImageEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物語画像追加モデル
 */
public class AddStoryImageModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public AddStoryImageModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setApiUrl() {
        // This is a relative path; ApiUtils.getApiUrl builds the full address from it.
        return ApiUtils.getApiUrl("api/adminCont/addStoryImage.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // Expects result.body in the reply; if either object is missing, getJSONObject throws
        // JSONException.
        JSONObject body = json.getJSONObject("result").getJSONObject("body");
        // The body is turned back into a string so Gson can map it, and JSON fields without a
        // matching entity field are skipped.
        return new Gson().fromJson(body.toString(), AddStoryImageEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new Success(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new Failure(errorEntity);
    }

    @Override
    public String setChildTag() {
        return "AddStoryImageModel";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        super.execute(params);
    }

    /**
     * Distinct event types let subscribers tell this model's success and failure apart from other
     * models' events.
     */
    public static class Success extends VolleyApiAccessEvent {
        public Success(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class Failure extends VolleyApiAccessErrorEvent {
        public Failure(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

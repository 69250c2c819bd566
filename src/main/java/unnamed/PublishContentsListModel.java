/*
 * Requests the published-contents list from a fixed API URL after login succeeds and turns the
 * reply into a PublishContentsListEntity. The class supplies the URL and child tag and parses the
 * reply by descending into result and then body before mapping with Gson. It wraps outcomes in its
 * own success and error event types, so results carry types distinct from other models' events.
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
import jp.co.cyvalia.novel_manage.models.entities.PublishContentsListEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishContentsListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    /**
     * The constant API_URL.
     */
    public static final String API_URL = ApiUtils.getApiUrl("api/adminCont/publishContentList.json");
    /**
     * setChildTag returns this, which is the simple class name PublishContentsListModel.
     */
    public static final String TAG = PublishContentsListModel.class.getSimpleName();

    /**
     * Instantiates a new  api model.
     *
     * @param context      the context
     * @param requestQueue the request queue
     * @param tag          the tag
     */
    public PublishContentsListModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException if result or body is missing or is not an object, so
        // a reply without result.body fails here instead of yielding an entity.
        JSONObject resultJsonObject = jsonObject.getJSONObject("result");
        JSONObject bodyJsonObject = resultJsonObject.getJSONObject("body");
        // Gson maps the body's fields onto PublishContentsListEntity by name, after re-serialising
        // the body to a string.
        return new Gson().fromJson(bodyJsonObject.toString(), PublishContentsListEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        // Failures are wrapped in this model's own error event type, so they can be told apart by
        // class.
        return new PublishContentsErrorEvent(entity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        // Successes likewise get a type specific to this model.
        return new PublishContentsEvent(entity);
    }

    public static class PublishContentsErrorEvent extends VolleyApiAccessErrorEvent {
        public PublishContentsErrorEvent(VolleyResultErrorEntity volleyResultErrorEntity) {
            super(volleyResultErrorEntity);
        }
    }

    public static class PublishContentsEvent extends VolleyApiAccessEvent {

        public PublishContentsEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        // requestParams is not forwarded, so the request is sent without parameters.
        executeNoParams();
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }
}

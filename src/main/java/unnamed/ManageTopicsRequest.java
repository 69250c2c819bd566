/*
 * Defines one API call for AbstractVolleyAccessModel: it returns the tag and URL the base class
 * asks for, turns the response JSON into an entity, and wraps results in events.
 * convertJsonToEntity reads the object at result.body and parses it with Gson into
 * TopicsManageEntity. createEvent and createErrorEvent wrap the success or error entity in the two
 * nested event types, which give this request's outcomes their own classes.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.TopicsManageEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 運営トピックスを取得します。Sent without parameters; the body maps to TopicsManageEntity.
 */
public class ManageTopicsRequest extends AbstractVolleyAccessModel {

    public static final String TAG = ManageTopicsRequest.class.getSimpleName();
    /**
     * Built once when the class loads, from the relative path through ApiUtils.getApiUrl.
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/topix/manageTopix.json");

    public ManageTopicsRequest(Context context, RequestQueue queue, String parentTag) {
        super(context, queue, parentTag);
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when result or body is absent or is not an object;
        // this method passes it on to its caller.
        JSONObject resultBody = jsonObject.getJSONObject("result").getJSONObject("body");
        // The body is turned back into text because Gson parses strings, not org.json objects; a
        // new Gson is made on every call.
        return new Gson().fromJson(resultBody.toString(), TopicsManageEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new ManageTopicsSuccessEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new ManageTopicsFailureEvent(entity);
    }

    /**
     * Adds nothing to VolleyApiAccessEvent but a type of its own for this request's success.
     */
    public static class ManageTopicsSuccessEvent extends VolleyApiAccessEvent {
        public ManageTopicsSuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * Same for failures: only its type distinguishes it from other error events.
     */
    public static class ManageTopicsFailureEvent extends VolleyApiAccessErrorEvent {
        public ManageTopicsFailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
}

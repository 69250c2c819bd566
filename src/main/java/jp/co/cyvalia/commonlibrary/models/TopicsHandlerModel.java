package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.TopicsEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicsHandlerModel extends AbstractVolleyAccessModel{

    public static final String TAG = TopicsHandlerModel.class.getSimpleName();
    private static final String API_URL = ApiUtils.getApiUrl("api/topix/topix.json");

    public TopicsHandlerModel (Context context, RequestQueue queue, String parentTag) {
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
        JSONObject resultBody = jsonObject.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(resultBody.toString(), TopicsEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new SuccessEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new FailureEvent(entity);
    }

    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
}

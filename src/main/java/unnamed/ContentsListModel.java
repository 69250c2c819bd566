/*
 * Volley request model that fetches the logged-in author's novels through
 * api/adminCont/contentList.json, using the request flow of AbstractVolleyAccessModel. The JSON
 * response is narrowed to result.body and parsed with Gson into a ContentsListEntity. The outcome
 * is posted as a ContentsLoadedEvent on success or a ContentsLoadFailedEvent on failure. Once
 * login has succeeded, the request runs with the params it was given.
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
import jp.co.cyvalia.novel_manage.models.entities.ContentsListEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ログイン中の作者の作品一覧を取得します。
 */
public class ContentsListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    /**
     * Computed once, when the class is first loaded, and returned by setApiUrl.
     */
    public static final String API_URL = ApiUtils.getApiUrl("api/adminCont/contentList.json");
    public static final String TAG = ContentsListModel.class.getSimpleName();

    public ContentsListModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // Expects the shape {"result": {"body": {...}}}; if either key is missing, getJSONObject
        // throws a JSONException, which this method declares.
        JSONObject bodyJsonObject = jsonObject.getJSONObject("result").getJSONObject("body");
        // The body object is turned back into a string and parsed by a new Gson instance for each
        // response.
        return new Gson().fromJson(bodyJsonObject.toString(), ContentsListEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        // Wraps the error entity for the screen that is listening.
        return new ContentsLoadFailedEvent(entity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        // The entity here is the ContentsListEntity returned by convertJsonToEntity.
        return new ContentsLoadedEvent(entity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        // Runs the request with the same params, unchanged.
        execute(requestParams);
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    public static class ContentsLoadedEvent extends VolleyApiAccessEvent {
        public ContentsLoadedEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    public static class ContentsLoadFailedEvent extends VolleyApiAccessErrorEvent {
        public ContentsLoadFailedEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
}

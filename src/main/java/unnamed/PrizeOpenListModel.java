/*
 * Supplies the URL, the JSON parsing and the event types that AbstractVolleyAccessModel uses for
 * the open list request, and executeIfSucceededLogin sends it with no parameters. createEvent
 * wraps results as OpenListEvent and createErrorEvent wraps failures as OpenListErrorEvent, the
 * two types PrizeResultsFragment subscribes to.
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
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeOpenEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the latest contest results with the author's entered novels (WebContPrizeOpenEntity).
 */
public class PrizeOpenListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    /**
     * Built once when the class loads, from the path given to ApiUtils.getApiUrl.
     */
    public static final String OPEN_LIST_URL = ApiUtils.getApiUrl("api/adminContPrize/openList.json");

    public PrizeOpenListModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // Only result.body is parsed; org.json throws JSONException when result or body is missing
        // or is not an object.
        return new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("body").toString(),
                WebContPrizeOpenEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new OpenListErrorEvent(entity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new OpenListEvent(entity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // The params are ignored, so a caller may pass null.
        executeNoParams();
    }

    @Override
    public String setApiUrl() {
        return OPEN_LIST_URL;
    }

    @Override
    public String setChildTag() {
        return PrizeOpenListModel.class.getSimpleName();
    }

    /**
     * Separate event classes let EventBus subscribers tell this request's outcome from other
     * models' by type alone.
     */
    public static class OpenListErrorEvent extends VolleyApiAccessErrorEvent {
        public OpenListErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public static class OpenListEvent extends VolleyApiAccessEvent {
        public OpenListEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }
}

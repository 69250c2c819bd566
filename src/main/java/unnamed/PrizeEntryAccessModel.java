/*
 * Fetches the prize-entry list from a fixed API path that needs a logged-in user, and turns the
 * reply into a WebContPrizeEntryEntity. The base AbstractVolleyAccessModel drives the request.
 * This class supplies the URL, the JSON-to-entity step and its own success and error event types,
 * and after login it sends the request with no parameters.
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
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeEntryEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeEntryAccessModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    public static final String API_URL = ApiUtils.getApiUrl("api/adminContPrize/acceptingEntry/allPubList.json");

    /**
     * Success event type carrying the parsed entity, so receivers can tell this request's result
     * apart from other requests by class.
     */
    public static class PrizeEntryEvent extends VolleyApiAccessEvent {
        public PrizeEntryEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * Error event type wrapping the error entity for this request.
     */
    public static class PrizeEntryErrorEvent extends VolleyApiAccessErrorEvent {
        public PrizeEntryErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public PrizeEntryAccessModel(Context context, RequestQueue requestQueue, String loggerTag) {
        super(context, requestQueue, loggerTag);
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject response) throws JSONException {
        // The reply must nest its payload under result.body; if either key is missing, a
        // JSONException reaches the caller.
        JSONObject result = response.getJSONObject("result").getJSONObject("body");
        // The body is turned back into a string so Gson can map it onto the entity class.
        return new Gson().fromJson(result.toString(), WebContPrizeEntryEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new PrizeEntryEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new PrizeEntryErrorEvent(entity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // The params argument is ignored; this request always goes out with no parameters.
        executeNoParams();
    }

    @Override
    public String setChildTag() {
        return "w21";
    }
}

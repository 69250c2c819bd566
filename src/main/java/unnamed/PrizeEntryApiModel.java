/*
 * Sends a prize entry request through the Volley-based base model and turns replies into success
 * or error events. execute and executeIfSucceededLogin both pass the request parameters on and
 * then record their citi_cont_id, which createEvent copies into each SuccessEvent.
 * convertJsonToEntity maps the reply's result object with Gson.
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
import jp.co.cyvalia.novel_manage.models.requestParams.WebContPrizeEntryRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeEntryApiModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    /**
     * Built once when the class loads, from the path given to ApiUtils.getApiUrl.
     */
    public static final String prizeEntryUrl = ApiUtils.getApiUrl("api/adminContPrize/entry.json");
    /**
     * Holds the id from the latest execute call; createEvent reads whatever value is here when it
     * runs.
     */
    public int citiContId;

    public static class ErrorEvent extends VolleyApiAccessErrorEvent {
        public ErrorEvent(VolleyResultErrorEntity volleyResultErrorEntity) {
            super(volleyResultErrorEntity);
        }
    }

    public static class SuccessEvent extends VolleyApiAccessEvent {
        public int citiContId;

        public SuccessEvent(VolleyResultEntity volleyResultEntity) {
            super(volleyResultEntity);
        }
    }

    public PrizeEntryApiModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when the reply has no object named result.
        JSONObject result = json.getJSONObject("result");
        return new Gson().fromJson(result.toString(), VolleyResultEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity volleyResultErrorEntity) {
        return new ErrorEvent(volleyResultErrorEntity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity volleyResultEntity) {
        SuccessEvent successEvent = new SuccessEvent(volleyResultEntity);
        successEvent.citiContId = this.citiContId;
        return successEvent;
    }

    @Override
    public void execute(BaseRequestParams baseRequestParams) {
        super.execute(baseRequestParams);
        // Parameters must be WebContPrizeEntryRequestParams; the cast runs only after
        // super.execute returns, so any other type fails with ClassCastException after the base
        // call has already run.
        this.citiContId = ((WebContPrizeEntryRequestParams) baseRequestParams).citi_cont_id;
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        // Calls the base execute directly, skipping the override above, then stores the id the
        // same way.
        super.execute(baseRequestParams);
        this.citiContId = ((WebContPrizeEntryRequestParams) baseRequestParams).citi_cont_id;
    }

    @Override
    public String setApiUrl() {
        return prizeEntryUrl;
    }

    @Override
    public String setChildTag() {
        return "r21";
    }
}

/*
 * Defines the API model for the incentive report endpoint, in the same shape as the other
 * AbstractVolleyAccessModel subclasses here. It has a fixed URL, a child tag, a JSON-to-entity
 * conversion, and its own nested success and error events.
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
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class IncentiveReportModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel{

    /**
     * Resolved once when the class initializes, so setApiUrl returns the same string on every
     * call.
     */
    public static final String apiUrl = ApiUtils.getApiUrl("api/incentive/report.json");

    public IncentiveReportModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject response) throws JSONException {
        // Only result.body is read, and a missing result or body throws JSONException before any
        // parsing.
        JSONObject body = response.getJSONObject("result").getJSONObject("body");
        Gson gson = new Gson();
        // A plain Gson with no custom adapters maps the body straight onto
        // IncentiveProspectiveEntity. JSON keys that have no matching field are ignored.
        return gson.fromJson(body.toString(), IncentiveProspectiveEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity error) {
        return new ReportErrorEvent(error);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new ReportEvent(resultEntity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // The parameters are passed to the inherited execute unchanged.
        super.execute(params);
    }

    @Override
    public String setApiUrl() {
        return apiUrl;
    }

    @Override
    public String setChildTag() {
        return "c50";
    }

    public static class ReportEvent extends VolleyApiAccessEvent {
        public ReportEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class ReportErrorEvent extends VolleyApiAccessErrorEvent {
        public ReportErrorEvent(VolleyResultErrorEntity error) {
            super(error);
        }
    }
}

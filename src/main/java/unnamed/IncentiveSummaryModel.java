/*
 * Fetches the incentive summary from a fixed endpoint through the shared Volley access model once
 * login has succeeded. The response's result.body object is mapped by plain Gson into an
 * IncentiveSummaryEntity, which the base class wraps in an IncentiveSummaryEvent. Error entities
 * become an IncentiveSummaryErrorEvent instead.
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
import jp.co.cyvalia.novel_manage.models.entities.IncentiveSummaryEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class IncentiveSummaryModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    /**
     * Resolved once when the class loads and returned by setApiUrl on every call.
     */
    public static final String SUMMARY_URL = ApiUtils.getApiUrl("api/incentive/summary.json");

    /**
     * requestUrl goes to the base class, while setApiUrl always reports SUMMARY_URL.
     */
    public IncentiveSummaryModel(Context context, RequestQueue queue, String requestUrl) {
        super(context, queue, requestUrl);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {

        // A missing result or body key throws JSONException, and any field absent from body keeps
        // its Java default in the entity.
        jsonObject = jsonObject.getJSONObject("result").getJSONObject("body");
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), IncentiveSummaryEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new IncentiveSummaryErrorEvent(errorEntity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new IncentiveSummaryEvent(resultEntity);
    }

    public static class IncentiveSummaryErrorEvent extends VolleyApiAccessErrorEvent {
        public IncentiveSummaryErrorEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }

    public static class IncentiveSummaryEvent extends VolleyApiAccessEvent {
        public IncentiveSummaryEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    /**
     * The request parameters are ignored, and the summary call is sent without any.
     */
    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        executeNoParams();
    }

    @Override
    public String setApiUrl() {
        return SUMMARY_URL;
    }

    @Override
    public String setChildTag() {
        return "h50";
    }
}

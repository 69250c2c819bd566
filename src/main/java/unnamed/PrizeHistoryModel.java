/*
 * Fetches the prize history list for a logged-in user by filling in the hooks of
 * AbstractVolleyAccessModel. It supplies the endpoint URL and a tag, parses the response body into
 * a WebContPrizeHistoryEntity with Gson, and wraps success or error results in its own nested
 * event classes. After login it sends the request without parameters.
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
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeHistoryEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PrizeHistoryModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel
{
    public static final String HISTORY_LIST_URL;
    
    static {
        // Built once when the class loads, by passing the relative path to ApiUtils.getApiUrl.
        HISTORY_LIST_URL = ApiUtils.getApiUrl("api/adminContPrize/historyList.json");
    }
    
    public PrizeHistoryModel(final Context context, final RequestQueue requestQueue, final String s) {
        super(context, requestQueue, s);
    }
    
    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonObject) throws JSONException {
        // Only the result.body object is mapped; if result or body is missing or not an object,
        // getJSONObject throws JSONException, which passes out to the caller.
        return new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("body").toString(), WebContPrizeHistoryEntity.class);
    }
    
    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(final VolleyResultErrorEntity volleyResultErrorEntity) {
        return new ApiErrorEvent(volleyResultErrorEntity);
    }
    
    @Override
    public VolleyApiAccessEvent createEvent(final VolleyResultEntity volleyResultEntity) {
        return new ApiSuccessEvent(volleyResultEntity);
    }
    
    @Override
    public void executeIfSucceededLogin(final BaseRequestParams baseRequestParams) {
        // The params given here are ignored; the request goes out with none.
        this.executeNoParams();
    }
    
    @Override
    public String setApiUrl() {
        return PrizeHistoryModel.HISTORY_LIST_URL;
    }
    
    @Override
    public String setChildTag() {
        return "s21";
    }
    
    /**
     * Adds nothing to its base except a distinct type for this model's errors.
     */
    public static class ApiErrorEvent extends VolleyApiAccessErrorEvent
    {
        public ApiErrorEvent(final VolleyResultErrorEntity volleyResultErrorEntity) {
            super(volleyResultErrorEntity);
        }
    }
    
    /**
     * Adds nothing to its base except a distinct type for this model's successes.
     */
    public static class ApiSuccessEvent extends VolleyApiAccessEvent
    {
        public ApiSuccessEvent(final VolleyResultEntity volleyResultEntity) {
            super(volleyResultEntity);
        }
    }
}

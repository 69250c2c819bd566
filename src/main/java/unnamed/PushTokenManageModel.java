/*
 * Defines the push token API call on top of the shared Volley access model. It supplies the
 * endpoint path and a tag, and parses the response's result object into a PushTokenEntity with
 * Gson. Results and errors are wrapped in their own event types. execute records the request
 * params after handing them to the base class.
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
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.PushTokenEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.PushTokenManageRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenManageModel extends AbstractVolleyAccessModel {

    public PushTokenManageRequestParams requestParams;

    public PushTokenManageModel(Context context, RequestQueue queue, String tag) {
        super(context, queue, tag);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/push/tokenManage.json");
    }

    @Override
    public String setChildTag() {
        return "xl0";
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException if result is missing or is not an object, so a
        // malformed response fails here.
        JSONObject jj = jsonObject.getJSONObject("result");
        Gson gson = new Gson();
        // Only the result object is mapped; fields outside it are dropped.
        return gson.fromJson(jj.toString(), PushTokenEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new PushTokenEvent(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity resultEntity) {
        return new PushTokenErrorEvent(resultEntity);
    }

    @Override
    public void execute(BaseRequestParams requestParams) {
        // The params are stored only after super.execute returns, and the argument must be a
        // PushTokenManageRequestParams or the cast throws.
        super.execute(requestParams);
        this.requestParams = (PushTokenManageRequestParams) requestParams;
    }

    /**
     * Distinct event subclasses for this API's result and error; they add nothing beyond their
     * base types.
     */
    public static class PushTokenEvent extends VolleyApiAccessEvent {

        public PushTokenEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class PushTokenErrorEvent extends VolleyApiAccessErrorEvent {
        public PushTokenErrorEvent(VolleyResultErrorEntity resultErrorEntity) {
            super(resultErrorEntity);
        }
    }

}

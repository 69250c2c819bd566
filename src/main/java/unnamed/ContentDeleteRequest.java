/*
 * Volley request model that deletes a novel through api/adminCont/contentDelete.json, using the
 * request flow of AbstractVolleyAccessModel. The subclass only supplies the URL, the tag, the
 * parsing and the events: success becomes a SuccessEvent carrying an empty VolleyResultEntity, and
 * failure becomes an ErrorEvent carrying the error entity. Once login has succeeded, the request
 * runs with the params it was given.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONObject;

/**
 * 作品を削除します(ContentDeleteRequestParams)。The answer body carries nothing.
 */
public class ContentDeleteRequest extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    /**
     * The simple class name, handed back by setChildTag.
     */
    public static final String TAG = ContentDeleteRequest.class.getSimpleName();

    public ContentDeleteRequest(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/contentDelete.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) {
        // The response body is never read; callers get an empty entity, so the event only tells
        // them the call succeeded.
        return new VolleyResultEntity();
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new SuccessEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        return new ErrorEvent(entity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        // Runs the request with the same params, unchanged.
        execute(baseRequestParams);
    }

    /**
     * Posted on success; the entity it carries holds no data.
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * Posted on failure with the error entity the base class passes in.
     */
    public static class ErrorEvent extends VolleyApiAccessErrorEvent {
        public ErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
}

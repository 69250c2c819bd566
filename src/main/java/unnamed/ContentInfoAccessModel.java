/*
 * Backs the content-info API call for the AbstractVolleyAccessModel base. Its overrides supply the
 * endpoint URL, an empty child tag, the JSON-to-entity conversion and the event wrappers. The
 * converter drills into the response, and Gson maps it to a NovelContentInfo. Success and failure
 * are wrapped in this model's own SuccessEvent and ErrorEvent. executeIfSucceededLogin simply
 * hands the params to the base execute.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.ContentInfoTagInfoListDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentInfoAccessModel
extends AbstractVolleyAccessModel
implements NeedsLoginApiModel {
    public ContentInfoAccessModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setChildTag() {
        return "";
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObj) throws JSONException {
        // Each getJSONObject throws JSONException when result, body or novel_content_info is
        // missing or not an object. The exception propagates out of this method.
        JSONObject result = jsonObj.getJSONObject("result").getJSONObject("body").getJSONObject("novel_content_info");
        GsonBuilder builder = new GsonBuilder();
        // The anonymous TypeToken subclass captures the generic type ArrayList<TagInfo>. Gson then
        // uses the custom deserializer for tag lists of exactly that type.
        builder.registerTypeAdapter(new TypeToken<ArrayList<TagInfo>>(){}.getType(), new ContentInfoTagInfoListDeserializer());
        Gson gson = builder.create();
        NovelContentInfo response = gson.fromJson(result.toString(), NovelContentInfo.class);
        // The key "abstract" is a Java keyword, so it is copied by hand into content_abstract.
        // getString throws JSONException when the key is absent.
        response.content_abstract = result.getString("abstract");
        return response;
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/contentInfo.json");
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new ErrorEvent(errorEntity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new SuccessEvent(entity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        super.execute(baseRequestParams);
    }

    /**
     * These subclasses give this model's results event types distinct from those of other models.
     */
    public static class SuccessEvent
    extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    public static class ErrorEvent
    extends VolleyApiAccessErrorEvent {
        public ErrorEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

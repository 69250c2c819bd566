/*
 * Sends a novel's information to the contentEdit endpoint and maps a successful answer to a
 * NovelContentInfo in convertJsonToEntity. createEvent and createErrorEvent wrap the outcome in
 * this model's own event types. As a NeedsLoginApiModel, it sends the request through execute only
 * when executeIfSucceededLogin is called.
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

/**
 * 作品情報を登録・更新します(ContentEditRequestParams; citi_cont_id 0 registers a new novel).
 * The answer's novel_content_info maps to NovelContentInfo, as in ContentInfoAccessModel.
 */
public class NovelContentEditModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public NovelContentEditModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setChildTag() {
        return NovelContentEditModel.class.getSimpleName();
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/contentEdit.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObj) throws JSONException {
        // Expects the path result, then body, then novel_content_info. getJSONObject throws
        // JSONException when any level is missing, and this method passes that exception on.
        JSONObject result = jsonObj.getJSONObject("result").getJSONObject("body").getJSONObject("novel_content_info");
        // The custom deserializer handles the field typed ArrayList<TagInfo>; all other fields use
        // Gson's default mapping by name.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<ArrayList<TagInfo>>(){}.getType(), new ContentInfoTagInfoListDeserializer())
                .create();
        NovelContentInfo response = gson.fromJson(result.toString(), NovelContentInfo.class);
        // abstract is a Java keyword and cannot be a field name, so the value is read by key and
        // copied into content_abstract. A missing "abstract" key throws JSONException.
        response.content_abstract = result.getString("abstract");
        return response;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new SuccessEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new FailureEvent(errorEntity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        // Runs once login has succeeded; the params go to execute unchanged.
        execute(baseRequestParams);
    }

    /**
     * Separate event classes let a receiver tell this model's outcome apart by type.
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

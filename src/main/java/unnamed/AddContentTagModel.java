/*
 * Calls the add-content-tag API through the shared Volley access model and, once login has
 * succeeded, sends the caller's request parameters. The response's result.body.novel_content_info
 * object is parsed with Gson into a NovelContentInfo. The base class then wraps that entity in an
 * AddContentTagEvent, or wraps an error entity in an AddContentTagErrorEvent.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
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

public class AddContentTagModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public AddContentTagModel(Context context, RequestQueue queue, String url) {
        super(context, queue, url);
    }

    /**
     * A missing result, body or novel_content_info level throws JSONException, and so does a
     * missing "abstract" key further down.
     */
    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        jsonObject = jsonObject
                .getJSONObject("result")   // 結果
                .getJSONObject("body")     // body
                .getJSONObject("novel_content_info"); // 作品情報

        // The tag list is read by ContentInfoTagInfoListDeserializer, which is registered for
        // exactly the ArrayList<TagInfo> type, so every other field uses Gson's default mapping.
        Type type = new TypeToken<ArrayList<TagInfo>>() {}.getType();
        Gson responseGson = new GsonBuilder().registerTypeAdapter(type, new ContentInfoTagInfoListDeserializer()).create();
        NovelContentInfo contentInfo = responseGson.fromJson(jsonObject.toString(), NovelContentInfo.class);
        // The value under the "abstract" key is copied by hand into content_abstract, since
        // abstract is a Java keyword and cannot be a field name.
        contentInfo.content_abstract = jsonObject.getString("abstract");
        return contentInfo;
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new AddContentTagErrorEvent(errorEntity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        return new AddContentTagEvent(resultEntity);
    }

    /**
     * Separate event types let subscribers tell this API's success and failure apart from the
     * events of other models.
     */
    public static class AddContentTagErrorEvent extends VolleyApiAccessErrorEvent {
        public AddContentTagErrorEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }

    public static class AddContentTagEvent extends VolleyApiAccessEvent {
        public AddContentTagEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    /**
     * Forwards the caller's parameters unchanged to the base execute.
     */
    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        super.execute(params);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/content/addContentTag.json");
    }

    @Override
    public String setChildTag() {
        return "h3";
    }
}

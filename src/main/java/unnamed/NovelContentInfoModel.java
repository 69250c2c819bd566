/*
 * Volley-backed API model. The base class sends requests to the URL from setApiUrl, and this class
 * parses the reply into a NovelContentInfo. Results are wrapped in this class's own success and
 * error event types. Callers start a request through executeIfSucceededLogin, which passes
 * straight to the base execute.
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

public class NovelContentInfoModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {



    /**
     * Separate subclasses let listeners tell this model's errors and results apart from those of
     * other models.
     */
    public static class ContentInfoErrorEvent extends VolleyApiAccessErrorEvent {
        public ContentInfoErrorEvent(VolleyResultErrorEntity results) {
            super(results);
        }
    }

    public static class ContentInfoEvent extends VolleyApiAccessEvent {
        public ContentInfoEvent(VolleyResultEntity results) {
            super(results);
        }
    }

    public NovelContentInfoModel(Context context, RequestQueue queue, String tag) {
        super(context, queue, tag);
    }

    @Override
    public String setApiUrl() {
        // ApiUtils builds the full URL from this relative endpoint path.
        return ApiUtils.getApiUrl("api/content/deleteContentTag.json");
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity results) {
        return new ContentInfoEvent(results);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity results) {
        return new ContentInfoErrorEvent(results);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // Descends result, then body, then novel_content_info; if any level is missing,
        // getJSONObject throws a JSONException that propagates to the caller.
        json = json.getJSONObject("result").getJSONObject("body").getJSONObject("novel_content_info");

        // jsonをEntityに変換
        GsonBuilder gsonBuilder = new GsonBuilder();

        // The anonymous TypeToken subclass captures the generic ArrayList<TagInfo> type, which a
        // plain Class would erase, so the custom deserializer handles tag lists.
        gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<TagInfo>>() {}.getType(), new ContentInfoTagInfoListDeserializer());

        Gson gson = gsonBuilder.create();

        NovelContentInfo result = gson.fromJson(json.toString(), NovelContentInfo.class);
        // abstract is a Java keyword and cannot be a field name, so the value is read by hand into
        // content_abstract; getString throws if the key is absent.
        result.content_abstract = json.getString("abstract");

        return result;
    }

    @Override
    public String setChildTag() {
        return "ko";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Runs only after login succeeds, and forwards params unchanged.
        super.execute(params);
    }
}

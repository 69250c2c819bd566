/*
 * Calls the admin block-edit JSON endpoint through the shared Volley model base and turns its
 * responses into typed entities and events. These overrides are hooks of
 * AbstractVolleyAccessModel. A success body found under result.body becomes a BlockEditEntity
 * through Gson. A failure's result object becomes a BlockEditErrorEntity, and its nested
 * error_info is parsed separately when present. Each entity is wrapped in its own event class, so
 * listeners can tell block-edit results from those of other APIs by type.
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
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity;
import jp.co.cyvalia.novel_manage.models.entities.BlockEditErrorEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockEditApiModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public static class BlockEditErrorEvent extends VolleyApiAccessErrorEvent {
        public BlockEditErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public static class BlockEditEvent extends VolleyApiAccessEvent {
        public BlockEditEvent(VolleyResultEntity volleyResultEntity) {
            super(volleyResultEntity);
        }
    }

    public BlockEditApiModel(Context context, RequestQueue requestQueue, String string) {
        super(context, requestQueue, string);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when result or body is missing, and that exception
        // propagates out of this method.
        JSONObject body = jsonObject.getJSONObject("result").getJSONObject("body");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Any ArrayList<TagInfo> field in the body goes through ContentInfoTagInfoListDeserializer
        // instead of Gson's default list handling.
        gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<TagInfo>>() {
        }.getType(), new ContentInfoTagInfoListDeserializer());
        BlockEditEntity blockEntity = gsonBuilder.create().fromJson(body.toString(), BlockEditEntity.class);
        // abstract is a Java keyword, so no field can carry that name. The value is copied by hand
        // into content_abstract, and this throws JSONException if novel_content_info or abstract
        // is absent.
        blockEntity.novel_content_info.content_abstract = body.getJSONObject("novel_content_info").getString("abstract");
        return blockEntity;
    }

    @Override
    public VolleyResultErrorEntity convertJsonToErrorEntity(JSONObject jsonObject) throws JSONException {
        JSONObject result = jsonObject.getJSONObject("result");
        Gson gson = new Gson();
        // The whole result object is parsed first; error_info is filled by a second parse below.
        BlockEditErrorEntity errorEntity = gson.fromJson(result.toString(), BlockEditErrorEntity.class);
        // When the body has no error_info, the field keeps whatever the first parse gave it. A
        // missing body throws JSONException here.
        if (result.getJSONObject("body").has("error_info")) {
            errorEntity.error_info = gson.fromJson(result.getJSONObject("body").getJSONObject("error_info").toString(), BlockEditErrorEntity.ErrorInfo.class);
        }
        return errorEntity;
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity volleyResultErrorEntity) {
        return new BlockEditErrorEvent(volleyResultErrorEntity);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity volleyResultEntity) {
        return new BlockEditEvent(volleyResultEntity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams baseRequestParams) {
        // Sends the request through the base class's execute with the params unchanged.
        execute(baseRequestParams);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/blockEdit.json");
    }

    @Override
    public String setChildTag() {
        return "da";
    }
}

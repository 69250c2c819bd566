/*
 * Fetches content block info from the webCont contentBlockInfo endpoint through
 * AbstractVolleyAccessModel, which calls the overrides here to get the URL and tag, turn a JSON
 * response into an entity and wrap that entity in an event. A successful response's result.body
 * becomes a ContentBlockInfoEntity, parsed by a Gson set up with a custom deserializer for
 * supplier lists. An error response becomes a ContentBlockInfoErrorEntity, with its error_info
 * filled in from result.body. Success and failure arrive as this class's own SuccessEvent and
 * FailureEvent, so listeners can tell them apart from other models' events, and the login path
 * simply runs the base execute.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.ContentBlockInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.ContentBlockInfoErrorEntity;
import jp.co.cyvalia.commonlibrary.models.entities.IapRemainderEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.IapRemainderSupplierIdDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentBlockInfoModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    private static final String TAG = ContentBlockInfoModel.class.getSimpleName();
    /**
     * Resolved once when the class loads, unlike the models that build their URL on each setApiUrl
     * call.
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/webCont/contentBlockInfo.json");

    /**
     * コンストラクタ
     *
     * @param context
     * @param queue
     * @param tag
     */
    public ContentBlockInfoModel(final Context context, final RequestQueue queue, final String tag) {
        super(context, queue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonResponse) throws JSONException {
        VolleyResultEntity entity;
        // getJSONObject throws JSONException if result or body is missing or is not an object, so
        // a malformed response never yields a partial entity.
        JSONObject resultObj = jsonResponse.getJSONObject("result");
        JSONObject bodyObj = resultObj.getJSONObject("body");

        final GsonBuilder gsonBuilder = new GsonBuilder();

        // サプライヤーIDのリストは専用のデシリアライザで変換する
        Type typeIapRemainder = new TypeToken<ArrayList<IapRemainderEntity.Supplier>>() {}.getType();
        gsonBuilder.registerTypeAdapter(typeIapRemainder, new IapRemainderSupplierIdDeserializer());

        Gson gson = gsonBuilder.create();

        // The whole body maps onto the entity, and Gson ignores any key that has no matching
        // field.
        entity = gson.fromJson(bodyObj.toString(), ContentBlockInfoEntity.class);

        return entity;
    }

    @Override
    public VolleyResultErrorEntity convertJsonToErrorEntity(final JSONObject jsonResponse) throws JSONException {

        VolleyResultErrorEntity errorEntity;
        JSONObject resultObj = jsonResponse.getJSONObject("result");
        Gson gson = new Gson();

        // The error entity's top-level fields come from result itself, not from body.
        errorEntity  = gson.fromJson(resultObj.toString(), ContentBlockInfoErrorEntity.class);
        // body must exist here too, or JSONException is thrown; only error_info within it is
        // optional.
        JSONObject bodyObj = resultObj.getJSONObject("body");
        // error_info sits under body, so the parse of result above cannot reach it and it is
        // decoded separately; when it is absent, the field stays as the first parse set it.
        if (bodyObj.has("error_info")) {
            (((ContentBlockInfoErrorEntity) errorEntity).error_info) = gson.fromJson(bodyObj.getJSONObject("error_info").toString(), ContentBlockInfoErrorEntity.ErrorInfo.class);
        }
        return errorEntity;
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        VolleyApiAccessErrorEvent errorEvent = new ContentBlockInfoModel.FailureEvent(errorEntity);
        return errorEvent;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        VolleyApiAccessEvent event = new ContentBlockInfoModel.SuccessEvent(resultEntity);
        return event;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }
    public static class SuccessEvent extends VolleyApiAccessEvent {
        public SuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        // Login is not repeated here; the request goes straight to the base execute.
        super.execute(requestParams);
    }
}

/*
 * Deletes a comment reply through the api/adminCont/replyDelete.json endpoint using the shared
 * Volley access base class. The overrides supply what that base class needs: the endpoint URL, a
 * child tag, a parser that turns the JSON reply into a CommentReplyEntity, and factories that wrap
 * a parsed entity or an error entity in this file's event types. Callers start the request with
 * executeIfSucceededLogin, which forwards the parameters unchanged to the base execute.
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
import jp.co.cyvalia.novel_manage.models.entities.CommentReplyEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * コメント返信削除モデル
 *
 */
public class CommentReplyDeleteModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    /**
     * コンストラクタ
     *
     * @param context
     * @param requestQueue
     * @param userId
     */
    public CommentReplyDeleteModel(Context context, RequestQueue requestQueue, String userId) {
        super(context, requestQueue, userId);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // The payload must be nested as result.body. getJSONObject throws JSONException if either
        // key is missing or is not an object, so a reply without that shape fails here instead of
        // yielding an empty entity.
        JSONObject result = jsonObject.getJSONObject("result");
        JSONObject body = result.getJSONObject("body");
        // Gson maps the body object's fields onto CommentReplyEntity, and a new Gson instance is
        // built on every call.
        return new Gson().fromJson(body.toString(), CommentReplyEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        // The entity passed in is whatever convertJsonToEntity returned, so at run time it is a
        // CommentReplyEntity.
        return new CommentReplyDeleteEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new CommentReplyDeleteErrorEvent(errorEntity);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/replyDelete.json");
    }

    @Override
    public String setChildTag() {
        return "to0";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParamEntity) {
        // Adds no parameters of its own; the request goes out exactly as the caller built it.
        super.execute(requestParamEntity);
    }

    /**
     * コメント返信削除イベントクラス
     *
     */
    public static class CommentReplyDeleteEvent extends VolleyApiAccessEvent {

        /**
         * コンストラクタ
         *
         * @param entity
         */
        public CommentReplyDeleteEvent(VolleyResultEntity entity) {
            super(entity);
        }

    }

    /**
     * コメント返信削除エラーイベントクラス
     *
     */
    public static class CommentReplyDeleteErrorEvent extends VolleyApiAccessErrorEvent {

        /**
         * コンストラクタ
         *
         * @param entity
         */
        public CommentReplyDeleteErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }

    }
}

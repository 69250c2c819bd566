/*
 * Sends a comment reply to the adminCont commentReply endpoint through the shared Volley base
 * model. The response's result.body object is turned into a CommentReplyEntity with Gson. Success
 * and failure are wrapped in event classes that belong to this model. executeIfSucceededLogin runs
 * the request through the base execute with the given parameters.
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
 * コメント返信モデル
 */
public class CommentReplyModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public CommentReplyModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/commentReply.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when result or body is missing, and that exception
        // leaves this method.
        JSONObject body = json.getJSONObject("result").getJSONObject("body");
        // The body is turned back into a string because Gson reads JSON text here, not an org.json
        // object.
        return new Gson().fromJson(body.toString(), CommentReplyEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        // A separate event class lets code that handles events tell a reply result apart from
        // other models' results.
        return new CommentReplySuccessEvent(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new CommentReplyErrorEvent(errorEntity);
    }

    @Override
    public String setChildTag() {
        // The tag is passed to the base model under this name.
        return "CommentReplyModel";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        super.execute(params);
    }

    public static class CommentReplySuccessEvent extends VolleyApiAccessEvent {
        public CommentReplySuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class CommentReplyErrorEvent extends VolleyApiAccessErrorEvent {
        public CommentReplyErrorEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

/*
 * Sends a comment status change to the adminCont commentUpdate endpoint through the shared Volley
 * base model, and parses result.body into a CommentUpdateEntity with Gson. On success, the event
 * also carries the comment id and the update status taken from the parameters of the request it
 * answers, so a handler knows which comment changed and how without reading the response. A
 * failure is wrapped in FailureEvent.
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
import jp.co.cyvalia.novel_manage.models.data.CommentUpdateStatus;
import jp.co.cyvalia.novel_manage.models.entities.CommentUpdateEntity;
import jp.co.cyvalia.novel_manage.models.requestParams.CommentUpdateRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * コメント更新（承認・非承認・削除）モデル.
 * The success event carries the id and the status of the request it answers.
 */
public class CommentUpdateModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public CommentUpdateModel(Context context, RequestQueue requestQueue, String tag) {
        super(context, requestQueue, tag);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/adminCont/commentUpdate.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("result").getJSONObject("body");
        // getJSONObject throws JSONException if result or body is absent.
        return new Gson().fromJson(body.toString(), CommentUpdateEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        // The model must be run with CommentUpdateRequestParams; any other parameter type makes
        // this cast throw a ClassCastException.
        CommentUpdateRequestParams params = (CommentUpdateRequestParams) getRequestParams();
        SuccessEvent event = new SuccessEvent(resultEntity);
        event.commentId = params.comment_id;
        // The int status sent in the request is turned back into its CommentUpdateStatus value.
        event.updateStatus = CommentUpdateStatus.fromOrdinal(params.status);
        return event;
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new FailureEvent(errorEntity);
    }

    @Override
    public String setChildTag() {
        return "CommentUpdateModel";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Runs the request through the base execute with the parameters given.
        super.execute(params);
    }

    public static class SuccessEvent extends VolleyApiAccessEvent {
        /**
         * Copied from the request's comment_id, not from the response body.
         */
        public int commentId;
        public CommentUpdateStatus updateStatus;

        public SuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {
        public FailureEvent(VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }
}

/*
 * Loads a page of diary articles from the diary articleList endpoint and tells listeners whether
 * the page is a fresh list or one to append. Either execute path stores the request params before
 * handing them to the base class. createEvent later reads last_article_id from those params to
 * choose between AddListSuccessEvent and SuccessEvent. The body of result is mapped by Gson onto
 * DiaryArticleListEntity, so a request must go through execute, executeIfSucceededLogin or
 * setRequestParams before its response is turned into an event.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleListEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.models.requestParams.DiaryArticleListRequestParams;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryArticleListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public static final String TAG = DiaryArticleListModel.class.getSimpleName();
    /**
     * Set by execute, executeIfSucceededLogin or setRequestParams, then read by createEvent.
     * If it is still null, createEvent throws NullPointerException.
     */
    private DiaryArticleListRequestParams mRequestParams;

    /**
     * コンストラクタ
     *
     * @param context
     * @param queue
     * @param tag
     */
    public DiaryArticleListModel(final Context context, final RequestQueue queue, final String tag) {
        super(context, queue, tag);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonResponse) throws JSONException {
        VolleyResultEntity entity; JSONObject resultObj = jsonResponse.getJSONObject("result");
        // A missing result or body throws JSONException from getJSONObject.
        JSONObject bodyObj = resultObj.getJSONObject("body");
        Gson gson = new Gson();
        entity = gson.fromJson(bodyObj.toString(), DiaryArticleListEntity.class);
        return entity;
    }


    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        VolleyApiAccessErrorEvent errorEvent = new DiaryArticleListModel.FailureEvent(errorEntity);
        return errorEvent;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        VolleyApiAccessEvent event;
        // A positive id means the caller asked for articles after one it already has, so the
        // result is meant to be appended. For example, last_article_id 57 gives
        // AddListSuccessEvent, while 0 or any negative value gives SuccessEvent for a first load.
        if (mRequestParams.last_article_id > 0) {
            event = new DiaryArticleListModel.AddListSuccessEvent(resultEntity);
        }else {
            event = new DiaryArticleListModel.SuccessEvent(resultEntity);
        }
        return event;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        // Built on each call rather than cached in a constant.
        return ApiUtils.getApiUrl("api/diary/articleList.json");
    }


    @Override
    public void execute(BaseRequestParams requestParams) {
        // Stored before the request is queued so that createEvent sees these params; the cast
        // throws ClassCastException for any other params type.
        mRequestParams = (DiaryArticleListRequestParams) requestParams;
        super.execute(requestParams);
    }

    /**
     * Lets a caller supply the params directly. execute and executeIfSucceededLogin also store
     * them.
     */
    public void setRequestParams(DiaryArticleListRequestParams requestParams) {
        mRequestParams = requestParams;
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

    public static class AddListSuccessEvent extends VolleyApiAccessEvent {
        public AddListSuccessEvent(VolleyResultEntity resultEntity) {
            super(resultEntity);
        }
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParams) {
        // Stores the params the same way execute does, then calls the base execute directly
        // instead of this class's execute.
        mRequestParams = (DiaryArticleListRequestParams) requestParams;
        super.execute(requestParams);
    }
}

/*
 * Adds a diary article through the api/diary/articleAdd.json endpoint using the shared Volley
 * access base class. The overrides give that class the endpoint URL, a child tag, a parser for the
 * JSON reply and factories that wrap the parsed result or an error in this file's event types.
 * Callers start the request with executeIfSucceededLogin, which passes the parameters straight to
 * the base execute.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日記記事追加モデル
 *
 */
public class DiaryArticleAddModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    /**
     * コンストラクタ
     *
     * @param context
     * @param requestQueue
     * @param userId
     */
    public DiaryArticleAddModel(Context context, RequestQueue requestQueue, String userId) {
        super(context, requestQueue, userId);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject jsonObject) throws JSONException {
        // Only the result object is required. If it is missing or is not an object, getJSONObject
        // throws JSONException.
        JSONObject result = jsonObject.getJSONObject("result");
        // The whole result object is mapped onto the generic VolleyResultEntity, so any fields
        // that type does not declare are dropped.
        return new Gson().fromJson(result.toString(), VolleyResultEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        return new DiaryArticleAddEvent(entity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new DiaryArticleAddErrorEvent(errorEntity);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/diary/articleAdd.json");
    }

    @Override
    public String setChildTag() {
        return "to";
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams requestParamEntity) {
        // Forwards the caller's parameters unchanged; this model adds nothing to the request.
        super.execute(requestParamEntity);
    }

    /**
     * 日記記事追加イベントクラス
     *
     */
    public static class DiaryArticleAddEvent extends VolleyApiAccessEvent {

        /**
         * コンストラクタ
         *
         * @param entity
         */
        public DiaryArticleAddEvent(VolleyResultEntity entity) {
            super(entity);
        }

    }

    /**
     * 日記記事追加エラーイベントクラス
     *
     */
    public static class DiaryArticleAddErrorEvent extends VolleyApiAccessErrorEvent {

        /**
         * コンストラクタ
         *
         * @param entity
         */
        public DiaryArticleAddErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }

    }
}

/*
 * Supplies the pieces AbstractVolleyAccessModel asks for in order to call the preview-body API:
 * its URL, a child tag, parsing of the JSON reply into a PreviewBodyEntity, and the success and
 * error event types. Each of those events simply wraps what it is given. It also implements
 * NeedsLoginApiModel by passing the request parameters straight to the base class's execute.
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
import jp.co.cyvalia.novel_manage.models.entities.PreviewBodyEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewBodyModel
        extends AbstractVolleyAccessModel
        implements NeedsLoginApiModel {
    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param queue   リクエストキュー
     * @param tag     タグ
     */
    public PreviewBodyModel(Context context, RequestQueue queue, String tag) {
        super(context, queue, tag);
    }

    @Override
    public String setApiUrl() {
        // The relative path is turned into a full URL by ApiUtils.getApiUrl.
        return ApiUtils.getApiUrl("api/webCont/previewBody.json");
    }

    @Override
    public String setChildTag() {
        // The child tag is a fixed constant, the same for every instance, unlike the tag given at
        // construction.
        return "zj0";
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject body) throws JSONException {
        // Both lookups throw JSONException if result or body is missing or is not an object, so
        // such a reply fails here instead of yielding an empty entity.
        JSONObject body2 = body.getJSONObject("result").getJSONObject("body");
        // The body is written back to a string and parsed by a new Gson instance; fields of
        // PreviewBodyEntity that are absent from the JSON keep their default values.
        return new Gson().fromJson(body2.toString(), PreviewBodyEntity.class);
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity result) {
        return new PreviewBodyEvent(result);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorResult) {
        return new PreviewBodyErrorEvent(errorResult);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Calls the base execute directly with the given params.
        super.execute(params);
    }

    public static class PreviewBodyEvent
            extends VolleyApiAccessEvent {
        /**
         * コンストラクタ
         *
         * @param result APIレスポンス
         */
        public PreviewBodyEvent(VolleyResultEntity result) {
            super(result);
        }
    }

    public static class PreviewBodyErrorEvent
            extends VolleyApiAccessErrorEvent {
        /**
         * コンストラクタ
         *
         * @param errorResult エラー詳細
         */
        public PreviewBodyErrorEvent(VolleyResultErrorEntity errorResult) {
            super(errorResult);
        }
    }
}

/*
 * Fills in the hooks of a Volley access model for the article edit endpoint. It supplies the
 * endpoint URL and parses the response's "result" object into a VolleyResultEntity with Gson.
 * Success and error results are wrapped in this model's own event subclasses. Login-gated
 * execution passes straight through to the base execute.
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

public class ArticleEditApiModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

    public ArticleEditApiModel(Context context, RequestQueue requestQueue,String testUrl) {
        super(context, requestQueue, testUrl);
    }

    @Override
    public String setApiUrl() {
        return ApiUtils.getApiUrl("api/diary/articleEdit.json");
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when the response has no "result" object, so
        // conversion fails rather than yielding a null entity.
        JSONObject result = json.getJSONObject("result");

        Gson gson = new Gson();
        // Gson maps the result's fields onto VolleyResultEntity by name; unknown JSON fields are
        // ignored and absent ones keep their defaults.
        VolleyResultEntity entity = gson.fromJson(result.toString(),VolleyResultEntity.class);

        return entity;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        // Wrapping the entity in this model's own event subclass lets receivers tell this
        // endpoint's results apart by type.
        return new ArticleEditSuccessEvent(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        // The error entity is wrapped the same way, in the nested error event type.
        return new ArticleEditErrorEvent(errorEntity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Once login has succeeded no extra work is done; the params go unchanged to the base
        // execute.
        super.execute(params);
    }

    @Override
    public String setChildTag() {
        return "wo";
    }

    public static class ArticleEditErrorEvent extends VolleyApiAccessErrorEvent {
        public ArticleEditErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public static class ArticleEditSuccessEvent extends VolleyApiAccessEvent {
        public ArticleEditSuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }
}

/*
 * Fetches the author profile from api/author/profile.json through the Volley-based base model and
 * parses the reply into a UserProfileEntity. It is started through executeIfSucceededLogin, as
 * required by NeedsLoginApiModel, which forwards the params to the base execute. Its overrides
 * supply the URL, the tag, the parsing step and the success or failure event types. getCallerTag
 * and setEventBus are overridden only to delegate to the base class.
 */
package jp.co.cyvalia.commonlibrary.models.user;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel{
    /**
     * Built once per class load and shared by all instances.
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/author/profile.json");

    public UserProfileModel(final Context context, final RequestQueue requestQueue, final String callerTag) {
        super(context, requestQueue, callerTag);
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    /**
     * Only delegates to the base class, so the caller tag comes from the value given to the
     * constructor's super call.
     */
    @Override
    public String getCallerTag() {
        return super.getCallerTag();
    }

    /**
     * Pure delegation. The bus handling lives entirely in the base model.
     */
    @Override
    public void setEventBus(EventBus bus) {
        super.setEventBus(bus);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {

        super.execute(params);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject rootJson) throws JSONException {
        JSONObject body = rootJson.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(body.toString(), UserProfileEntity.class);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(final VolleyResultErrorEntity error) {
        return new FailureEvent(error);
    }

    @Override
    public VolleyApiAccessEvent createEvent(final VolleyResultEntity successEntity) {
        return new SuccessEvent(successEntity);
    }

    /**
     * Separate from ProfileUpdateModel.SuccessEvent, so subscribers of one do not receive the
     * other's results.
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {

        public SuccessEvent(final VolleyResultEntity successEntity) {
            super(successEntity);
        }
    }

    public static class FailureEvent extends VolleyApiAccessErrorEvent {

        public FailureEvent(final VolleyResultErrorEntity errorEntity) {
            super(errorEntity);
        }
    }

    /**
     * Private, unlike ProfileUpdateModel's public TAG, so other classes reach it only through
     * setChildTag.
     */
    private static final String TAG = UserProfileModel.class.getSimpleName();
}

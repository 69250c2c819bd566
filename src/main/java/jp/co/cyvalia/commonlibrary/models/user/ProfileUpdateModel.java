/*
 * Sends the final profile update to api/author/profileUpdate.json through the Volley-based base
 * model and parses the reply into a ProfileUpdateEntity. As a NeedsLoginApiModel, it is started
 * through executeIfSucceededLogin, which passes the params straight to the base execute. Its
 * overrides give the base model the endpoint, the child tag, the parsing step, and the wrapping of
 * each outcome in this class's SuccessEvent or FailureEvent.
 */
package jp.co.cyvalia.commonlibrary.models.user;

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
import jp.co.cyvalia.commonlibrary.models.user.entities.ProfileUpdateEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * プロフィール入力時の最終確定処理。
 */
public class ProfileUpdateModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {


    public ProfileUpdateModel(final Context context, final RequestQueue requestQueue, final String callerTag) {
        super(context, requestQueue, callerTag);
    }

    /**
     * Resolved once when the class initializes, so every instance uses the same URL.
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/author/profileUpdate.json");


    @Override
    public String setApiUrl() {
        return API_URL;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        super.execute(params);

    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject rootJson) throws JSONException {
        JSONObject body = rootJson.getJSONObject("result").getJSONObject("body");
        return new Gson().fromJson(body.toString(), ProfileUpdateEntity.class);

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
     * A subclass specific to this model lets event subscribers tell a profile-update result apart
     * from UserProfileModel's result, which wraps the same base types.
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
     * Static, so it is set during class initialization, before any instance can return it from
     * setChildTag, even though it is declared last.
     */
    public static final String TAG = ProfileUpdateModel.class.getSimpleName();
}

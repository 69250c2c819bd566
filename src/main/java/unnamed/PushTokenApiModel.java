/*
 * Talks to the push token endpoint through the Volley access model and keeps push state in the
 * private "pushNotification" SharedPreferences file. Its hooks supply a fixed endpoint URL and
 * parse the response's "result" object into a PushTokenEntity. Results are wrapped in this model's
 * own success and error events, and login-gated execution goes straight to execute. Static helpers
 * read and write the current token, a sent-to-server flag and five integer notification settings,
 * which are exchanged through a ValueBag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.entities.PushTokenEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenApiModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {
    /**
     * Computed once at class initialization, so setApiUrl returns the same string on every call.
     */
    public static final String TOKEN_MANAGE_URL = ApiUtils.getApiUrl("api/push/tokenManage.json");
    public PushTokenApiModel(Context context, RequestQueue requestQueue, String testUrl) {
        super(context, requestQueue, testUrl);
    }

    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {
        JSONObject result = json.getJSONObject("result");
        // A PushTokenEntity is returned where a VolleyResultEntity is expected. A response without
        // a "result" object throws JSONException here.
        PushTokenEntity entity = new Gson().fromJson(result.toString(),PushTokenEntity.class);

        return entity;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        // Wrapping the entity in this model's own event subclass lets receivers tell token results
        // apart by type.
        return new PushTokenSuccessEvent(resultEntity);
    }

    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        return new PushTokenErrorEvent(errorEntity);
    }

    @Override
    public void executeIfSucceededLogin(BaseRequestParams params) {
        // Once login has succeeded the params go unchanged to the base execute.
        super.execute(params);
    }

    @Override
    public String setChildTag() {
        return "wl0";
    }

    public static String getCurrentToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        // Returns the empty string when no token has been saved yet.
        String currentToken = prefs.getString(SharedPrefsKeys.PushNotification.CURRENT_TOKEN.getCode(), "");

        return currentToken;
    }

    public static void saveToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SharedPrefsKeys.PushNotification.CURRENT_TOKEN.getCode(), token);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read straight after saveToken already sees the new token.
        editor.apply();
    }

    public static void markTokenSentToServer(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Records true under the SENT_TOKEN_TO_SERVER key; this class never writes it as false.
        editor.putBoolean(SharedPrefsKeys.PushNotification.SENT_TOKEN_TO_SERVER.getCode(), true);
        editor.apply();
    }

    public static void savePushSettings(Context context, ValueBag valueBag) {
        SharedPreferences prefs = context.getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The field-to-key pairing must match loadPushSettings: first is comment, second favorite,
        // third incentive score, fourth contents prize, fifth added diary article comment.
        // Changing one side alone mixes the settings up.
        editor.putInt(SharedPrefsKeys.PushNotification.COMMENT_FLG.getCode(), valueBag.first);
        editor.putInt(SharedPrefsKeys.PushNotification.FAVORITE_FLG.getCode(), valueBag.second);
        editor.putInt(SharedPrefsKeys.PushNotification.INCENTIVE_SCORE_FLG.getCode(), valueBag.third);
        editor.putInt(SharedPrefsKeys.PushNotification.CONTENTS_PRIZE_FLG.getCode(), valueBag.fourth);
        editor.putInt(SharedPrefsKeys.PushNotification.ADDED_DIARY_ARTICLE_COMMENT.getCode(), valueBag.fifth);
        editor.apply();
    }

    public static ValueBag loadPushSettings(Context context) {
        ValueBag valueBag = new ValueBag();
        SharedPreferences prefs = context.getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        // Each setting reads as 1 when no value has been stored for it, so before any save all
        // five load as 1.
        valueBag.first = prefs.getInt(SharedPrefsKeys.PushNotification.COMMENT_FLG.getCode(), 1);
        valueBag.second = prefs.getInt(SharedPrefsKeys.PushNotification.FAVORITE_FLG.getCode(), 1);
        valueBag.third = prefs.getInt(SharedPrefsKeys.PushNotification.INCENTIVE_SCORE_FLG.getCode(), 1);
        valueBag.fourth = prefs.getInt(SharedPrefsKeys.PushNotification.CONTENTS_PRIZE_FLG.getCode(), 1);
        valueBag.fifth = prefs.getInt(SharedPrefsKeys.PushNotification.ADDED_DIARY_ARTICLE_COMMENT.getCode(), 1);
        return valueBag;
    }

    @Override
    public String setApiUrl() {
        return TOKEN_MANAGE_URL;
    }

    public static class PushTokenErrorEvent extends VolleyApiAccessErrorEvent {
        public PushTokenErrorEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public static class PushTokenSuccessEvent extends VolleyApiAccessEvent {

        public PushTokenSuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }
}

/*
 * Handles first registration against the entry firstRegist endpoint and provides static helpers
 * for the registration form. validateEmail and validateUserName check input before a request is
 * built. The response's result is mapped onto FirstRegistEntity and wrapped in this class's
 * SuccessEvent or FailureEvent. saveUserInfo stores the email and password through
 * LoginModel.saveLoginInfo. Unlike the diary models, the class does not implement
 * NeedsLoginApiModel, so it has no login-gated execute path.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.security.GeneralSecurityException;

import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.FirstRegistEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstRegistModel extends AbstractVolleyAccessModel {

    /**
     * Length bounds passed to ValidateUtils.validateLength for user names.
     */
    public static final int USER_NAME_MIN  = 1;
    public static final int USER_NAME_MAX  = 20;

    private static final String TAG = FirstRegistModel.class.getSimpleName();
    private static final String API_URL = ApiUtils.getApiUrl("api/entry/firstRegist.json");

    public FirstRegistModel(final Context context, final RequestQueue queue, final String tag) {
        super(context, queue, tag);
    }

    /**
     * Emailバリデーション
     * @param email
     * @return
     */
    public static boolean validateEmail(String email) {
        boolean isValid = true;
        // email must not be null, since length() is called on it. An empty string fails at once;
        // any other value passes only if ValidateUtils.validateHalfChars accepts it with UTF-8.
        if (email.length() == 0 || !ValidateUtils.validateHalfChars(email, "UTF-8")) {
            isValid = false;
        }
        return isValid;
    }

    public static boolean validateUserName(String userName) {
        // The result is whatever ValidateUtils.validateLength returns for the bounds 1 and 20.
        return ValidateUtils.validateLength(userName, USER_NAME_MIN, USER_NAME_MAX);
    }


    @Override
    public VolleyResultEntity convertJsonToEntity(final JSONObject jsonResponse) throws JSONException {
        VolleyResultEntity entity; JSONObject resultObj = jsonResponse.getJSONObject("result");
        Gson gson = new Gson();
        // result itself, not a body inside it, is mapped onto FirstRegistEntity; a missing result
        // throws JSONException.
        entity = gson.fromJson(resultObj.toString(), FirstRegistEntity.class);
        return entity;
    }


    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity errorEntity) {
        VolleyApiAccessErrorEvent errorEvent = new FailureEvent(errorEntity);
        return errorEvent;
    }

    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity resultEntity) {
        VolleyApiAccessEvent event = new SuccessEvent(resultEntity);
        return event;
    }

    @Override
    public String setChildTag() {
        return TAG;
    }

    @Override
    public String setApiUrl() {
        return API_URL;
    }

    /**
     * ログイン情報を保存
     * @param context
     * @param email
     * @param passWord
     */
    public static void saveUserInfo(Context context, String email, String passWord){
        LoginInfoBean bean = new LoginInfoBean();
        bean.email = email;
        bean.passWord = passWord;
        // The checked GeneralSecurityException from saving is rethrown unchecked, so callers need
        // no catch block, but a failure ends the call with a RuntimeException that carries the
        // cause.
        try {
            LoginModel.saveLoginInfo(context, bean);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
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
}

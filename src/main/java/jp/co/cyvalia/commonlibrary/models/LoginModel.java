/*
 * Sends the login request and maps the response's "result" object into a LoginEntity.
 * AbstractVolleyAccessModel runs the request and calls these overrides, and the result reaches the
 * caller in a SuccessEvent or, on failure, a FailureEvent. Static helpers keep the login state in
 * one private preferences file, "LoginInfo", reached through getLoginPrefs. saveLoginInfo stores
 * the e-mail and the password, encrypted with CryptogramUtils and Base64-encoded, and saveUserInfo
 * stores the account fields the server returned. The readers rebuild request params, an entity or
 * a login flag from those keys. removeLoginInfo and logout clear only the account fields, so the
 * stored e-mail and password survive a logout.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.entities.IapRemainderEntity;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.json.IapRemainderSupplierIdDeserializer;
import jp.co.cyvalia.commonlibrary.models.requestParams.LoginRequestParams;
import jp.co.cyvalia.commonlibrary.models.requestParams.LogoutRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.CryptogramUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ログインモデル
 */
public class LoginModel extends AbstractVolleyAccessModel {

    /**
     * ログを書き出すときに使用するタグ。
     */
    private static final String TAG = "LoginModel";

    /**
     * ログインAPIのURL。
     */
    private static final String API_URL = ApiUtils.getApiUrl("api/login/cyvalia.json");

    /**
     * Keys for the account fields, written by saveUserInfo and removed by removeLoginInfo.
     */
    private static final String SP_KEY_CITI_ID = SharedPrefsKeys.LoginSetting.CITI_ID.getCode();
    private static final String SP_KEY_PNAME = SharedPrefsKeys.LoginSetting.Pname.getCode();
    private static final String SP_KEY_PROFILE_IMG_URL = SharedPrefsKeys.LoginSetting.ProfileImgUrl.getCode();
    private static final String SP_KEY_TEMP = SharedPrefsKeys.LoginSetting.Temp.getCode();

    /**
     * Keys for the credentials written by saveLoginInfo; removeLoginInfo leaves all three in
     * place.
     */
    private static final String SP_KEY_LOGIN_PASS = SharedPrefsKeys.LoginSetting.UserPassword.getCode();
    private static final String SP_KEY_EMAIL = SharedPrefsKeys.LoginSetting.UserEmail.getCode();
    private static final String SP_KEY_IS_SAVE_PASSWORD = SharedPrefsKeys.LoginSetting.IsSavePassword.getCode();

    /**
     * このAPIアクセスが成功したことを通知するイベント。
     */
    public static class SuccessEvent extends VolleyApiAccessEvent {

        public SuccessEvent(VolleyResultEntity entity) {
            super(entity);
        }
    }

    /**
     * このAPIアクセスが失敗したことを通知するイベント。
     */
    public static class FailureEvent extends VolleyApiAccessErrorEvent {

        public FailureEvent(VolleyResultErrorEntity entity) {
            super(entity);
        }
    }

    public LoginModel(Context context, RequestQueue queue, String childTag) {
        super(context, queue, childTag);
    }

    /**
     * APIアクセス後にレスポンスをパースして、最終呼び出し元に返すエンティティに変換します。
     * このメソッドは画面のUIスレッド上では実行されないので、UIスレッドを阻害するような時間がかかる処理を
     * ここで行っても問題ありません。
     * @param json APIからの応答JSON。
     * @return レスポンスをパースして変換した各APIのエンティティオブジェクトを返します。
     */
    @Override
    public VolleyResultEntity convertJsonToEntity(JSONObject json) throws JSONException {

        // The whole "result" object is mapped, not only its "body", because LoginEntity carries
        // the body as its own field. A response without "result" makes getJSONObject throw
        // JSONException.
        JSONObject resultJsonObj = json.getJSONObject("result");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson uses this adapter only for fields declared with exactly this generic type, an
        // ArrayList of IapRemainderEntity.Supplier; other list types keep Gson's default handling.
        Type listType = new TypeToken<ArrayList<IapRemainderEntity.Supplier>>(){}.getType();
        gsonBuilder.registerTypeAdapter(listType, new IapRemainderSupplierIdDeserializer());
        Gson gson = gsonBuilder.create();

        return gson.fromJson(resultJsonObj.toString(), LoginEntity.class);

    }

    /**
     * APIアクセス後に失敗した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {
        FailureEvent event = new FailureEvent(entity);
        return event;
    }

    /**
     * APIアクセス後に成功した際に、最終呼び出し元(UI)に通知するイベントを生成します。
     * @param entity 各APIのエンティティ。
     * @return 呼び出し元に通知するイベント。
     */
    @Override
    public VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {
        SuccessEvent event = new SuccessEvent(entity);
        return event;
    }

    /**
     * リクエスト先のAPIエンドポイント(URL)を設定して返します。
     *
     * @return リクエスト先のAPIエンドポイント(URL)。
     */
    @Override
    public String setApiUrl() {
        return API_URL;
    }

    /**
     * VolleyManagerのキャンセルなどに使うタグを設定して返します。 通常はフラグメントなどの呼び出し元を指定すればよいと思いますが、
     * 複数の呼び出し元で利用される場合や、アプリ共通の処理としてこのモデルを使う場合などの場合はタグを適宜カスタマイズしてください。
     *
     * @return リクエスト送信時に設定するタグ。
     */
    @Override
    public String setChildTag() {
        return TAG;
    }

    /**
     * 保存したログイン情報からリクエストパラメータを生成します。
     *
     * @param context コンテキスト
     * @return LoginRequestParams
     */
    public static LoginRequestParams createLoginRequestParamsFromPrefs(Context context) {

        final SharedPreferences preferences = getLoginPrefs(context);

        // With no password stored this reads "", which Base64-decodes to an empty array before
        // decryption.
        final String entcryptedPass = preferences.getString(SP_KEY_LOGIN_PASS, "");
        byte[] valueInBytes = Base64.decode(entcryptedPass, Base64.DEFAULT);
        Key key = CryptogramUtils.generateKey();

        byte[] raw = new byte[0];
        // A decryption failure is printed and swallowed. raw then stays the empty array, so the
        // params carry an empty password instead of the method throwing.
        try {
            raw = CryptogramUtils.decrypt(valueInBytes, key);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Uses the platform default charset, the same one getBytes() uses when saveLoginInfo
        // encrypts the password.
        String pass = new String(raw);

        LoginRequestParams requestParams = new LoginRequestParams(context);
        // Falls back to "" when no e-mail has been saved.
        requestParams.email = preferences.getString(SP_KEY_EMAIL, "");
        requestParams.citi_pass = pass;

        return requestParams;
    }

    /**
     * Decodes the same way as createLoginRequestParamsFromPrefs, but any crypto exception reaches
     * the caller instead of becoming an empty password.
     */
    public static String getDecodedPass(Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        final SharedPreferences preferences = getLoginPrefs(context);
        final String entcryptedPass = preferences.getString(SP_KEY_LOGIN_PASS, "");
        byte[] valueInBytes = Base64.decode(entcryptedPass, Base64.DEFAULT);
        Key key = CryptogramUtils.generateKey();

        byte[] raw = null;
        raw = CryptogramUtils.decrypt(valueInBytes, key);
        return new String(raw);
    }

    /**
     * ログイン済みかどうかを判定します。
     *
     * @param context コンテキスト
     * @return 未ログインもしくは仮ログイン中の場合 false
     */
    public static boolean isLogin(Context context) {
        // The default of true makes a missing temp key count as not logged in, as after
        // removeLoginInfo or before any saveUserInfo. Only a stored false returns true.
        return !getLoginPrefs(context).getBoolean(SP_KEY_TEMP, true);
    }

    /**
     * 引数と自分の登録ユーザが同じかどうかを判定します。
     *
     * @param context コンテキスト
     * @param citiId 本文等に埋め込まれているcitiId
     * @return 自分のCitiIdと一致する場合 true
     */
    public static boolean isMyself(Context context, int citiId) {
        // With no stored id, getLoginEntity yields Integer.MIN_VALUE, so the result is false for
        // any real id.
        return getLoginEntity(context).body.citi_id == citiId;
    }

    /**
     * E-Mailをログイン情報に保存します。
     *
     * @param context コンテキスト
     * @param email E-Mail
     */
    public static void saveEmail(Context context, String email) {
        getLoginInfoBean(context).email = email;
        SharedPreferences preferences = getLoginPrefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after this sees the new e-mail.
        editor.putString(SP_KEY_EMAIL, email);
        editor.apply();
    }

    /**
     * ログイン情報を共通プリファレンスから削除します。
     *
     * @param context コンテキスト
     */
    public static void removeLoginInfo(final Context context) {
        // Only the four account keys are removed. E-mail, password and the save flag remain, so
        // isExistLoginInfo still returns true afterwards.
        SharedPreferences preferences = getLoginPrefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(SP_KEY_CITI_ID);
        editor.remove(SP_KEY_PNAME);
        editor.remove(SP_KEY_PROFILE_IMG_URL);
        editor.remove(SP_KEY_TEMP);
        editor.apply();

        // このユーザ識別子をなくす
        FirebaseCrashlytics.getInstance().setUserId("");
    }

    /**
     * ログアウトします。サーバのセッションを終了し (LogoutModel)、ユーザ情報を削除します。
     *
     * @param context コンテキスト
     */
    public static void logout(Context context) {
        // The answer is not awaited: the user record is removed at once, and the caller moves on.
        new LogoutModel(context, RequestQueueManager.getInstance().getRequestQueue(context), TAG)
                .execute(new LogoutRequestParams(context));
        // Removing the temp key here makes isLogin return false from now on, even while the logout
        // request is still in flight.
        removeLoginInfo(context);
    }

    /**
     * ログイン情報を保存します。
     *
     * @param context コンテキスト
     * @param loginInfoBean ログイン情報
     */
    public static void saveLoginInfo(Context context, LoginInfoBean loginInfoBean) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SharedPreferences preferences = getLoginPrefs(context);

        // The readers also call generateKey, so decryption depends on it yielding an equivalent
        // key each time.
        Key key = CryptogramUtils.generateKey();
        // NO_WRAP keeps the encoded text on one line, and the readers' Base64.DEFAULT decoding
        // accepts it. A null passWord throws NullPointerException here, and any crypto exception
        // leaves the preferences unchanged because the editor is opened only after this line.
        String encryptStr = Base64.encodeToString(CryptogramUtils.encrypt(loginInfoBean.passWord.getBytes(), key), Base64.NO_WRAP);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SP_KEY_LOGIN_PASS, encryptStr);
        editor.putString(SP_KEY_EMAIL, loginInfoBean.email);
        editor.putBoolean(SP_KEY_IS_SAVE_PASSWORD, loginInfoBean.isSavePassWord);
        editor.apply();
    }

    /**
     * ユーザ情報を共通プリファレンスに新規保存します。
     *
     * @param context コンテキスト
     * @param loginEntity ユーザ情報
     */
    public static void saveUserInfo(Context context, LoginEntity loginEntity) {

        SharedPreferences preferences = getLoginPrefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The same id also becomes the Crashlytics user id below, so crash reports are linked to
        // this account until removeLoginInfo clears it.
        editor.putInt(SP_KEY_CITI_ID, loginEntity.body.citi_id);
        editor.putString(SP_KEY_PNAME, loginEntity.body.p_name);
        editor.putString(SP_KEY_PROFILE_IMG_URL, loginEntity.body.profile_img_url);
        // Only a stored false lets isLogin return true, so a provisional login with temp true
        // still counts as not logged in.
        editor.putBoolean(SP_KEY_TEMP, loginEntity.body.temp);
        editor.apply();

        // このユーザの識別子にする
        FirebaseCrashlytics.getInstance().setUserId(Integer.toString(loginEntity.body.citi_id));
    }

    /**
     * ユーザ情報を共通プリファレンスに新規保存します。
     *
     * @param context コンテキスト
     * @param loginEntity ユーザ情報
     */
    public static void saveUserInfo(Context context,
            jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity loginEntity) {

        // Writes the same keys as the other overload, read through the getters of the auth
        // package's LoginEntity, so both entity types leave identical preferences.
        SharedPreferences preferences = getLoginPrefs(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SP_KEY_CITI_ID, loginEntity.getCitiId());
        editor.putString(SP_KEY_PNAME, loginEntity.getPName());
        editor.putString(SP_KEY_PROFILE_IMG_URL, loginEntity.getProfileImgUrl());
        editor.putBoolean(SP_KEY_TEMP, loginEntity.getTemp());
        editor.apply();

        // このユーザの識別子にする
        FirebaseCrashlytics.getInstance().setUserId(Integer.toString(loginEntity.getCitiId()));
    }

    /**
     * 共通プリファレンスを取得します。
     *
     * @param context コンテキスト
     * @return 共通プリファレンス
     */
    public static SharedPreferences getLoginPrefs(Context context) {
        // Every Context of the app gets the same private "LoginInfo" file, which holds all keys of
        // this class.
        return context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
    }

    /**
     * ログイン情報を取得します。
     *
     * @param context コンテキスト
     * @return ログイン情報
     */
    public static LoginEntity getLoginEntity(Context context) {

        SharedPreferences prefs = getLoginPrefs(context);

        LoginEntity loginEntity = new LoginEntity();
        // Integer.MIN_VALUE marks a missing id. temp defaults to false here, unlike in isLogin, so
        // an entity built with nothing stored looks like a non-provisional user.
        loginEntity.body.citi_id = prefs.getInt(SP_KEY_CITI_ID, Integer.MIN_VALUE);
        loginEntity.body.p_name = prefs.getString(SP_KEY_PNAME, "");
        loginEntity.body.profile_img_url = prefs.getString(SP_KEY_PROFILE_IMG_URL, "");
        loginEntity.body.temp = prefs.getBoolean(SP_KEY_TEMP, false);

        return loginEntity;
    }

    /**
     * ログイン情報を取得します。
     *
     * @param context コンテキスト
     * @return 保存済みのE-Mailを持つログイン情報
     */
    public static LoginInfoBean getLoginInfoBean(Context context) {

        SharedPreferences prefs = getLoginPrefs(context);

        LoginInfoBean loginInfoBean = new LoginInfoBean();
        // Only the e-mail is filled; the password and the save flag keep the bean's defaults.
        loginInfoBean.email = prefs.getString(SP_KEY_EMAIL, "");

        return loginInfoBean;
    }

    /**
     * ログイン情報が存在するかを判定します。
     *
     * @param context コンテキスト
     * @return 存在するか否か
     */
    public static boolean isExistLoginInfo(Context context) {
        // Checks the e-mail key alone, so this stays true once saveLoginInfo or saveEmail has run,
        // even after logout.
        return getLoginPrefs(context).contains(SP_KEY_EMAIL);
    }
}

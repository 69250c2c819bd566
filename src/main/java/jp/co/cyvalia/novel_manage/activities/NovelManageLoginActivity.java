/*
 * Login screen that, after a successful login, registers the device's stored push-notification
 * token and settings with the server before closing with RESULT_OK. The token and five
 * notification flags come from the "pushNotification" preferences. If no token is stored, the API
 * call is skipped and the screen closes at once. When the screen is launched through
 * createStartFromLoginControllerIntent, onCreate turns that extra into fromLoginController;
 * leaving by the home button or back then clears login info and opens MainActivity. On a login
 * success while no login info exists yet, the first boot date is saved before the superclass
 * handles the event.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.co.cyvalia.commonlibrary.activities.LoginActivity;
import jp.co.cyvalia.commonlibrary.models.AgreementDialogModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.requestParams.PushTokenManageRequestParams;

import unnamed.PushTokenApiModel;
import jp.co.cyvalia.novel_manage.R;

public class NovelManageLoginActivity extends LoginActivity {

    /**
     * ログインコントローラーから立ち上がっているかのフラグ
     */
    public boolean fromLoginController = false;

    /**
     * ログインコントローラー経由で他画面からの起動Intentを作成する。
     */
    public static Intent createStartFromLoginControllerIntent(Context context) {
        // onCreate reads this boolean extra into fromLoginController. createIntent omits it, so
        // screens opened that way keep the flag false.
        Intent result = new Intent(context, NovelManageLoginActivity.class);
        result.putExtra("startFromLoginController", true);
        return result;
    }

    /**
     * ログイン画面Intent生成
     */
    public static Intent createIntent(Context context) {
        Intent result = new Intent(context, NovelManageLoginActivity.class);
        return result;
    }

    @Override
    public int setContentView() {

        return R.layout.activity_novel_manage_login;
    }

    @Override
    public void onLoginModelSuccess(LoginEntity results) {
        showLoginSuccessToast();
        PushTokenManageRequestParams params =
                new PushTokenManageRequestParams(this);
        SharedPreferences prefs = getSharedPreferences(
                "pushNotification", Context.MODE_PRIVATE);
        // Missing preference keys fall back to an empty token and to 1 for each notification flag,
        // so a device that never saved settings sends every flag as 1.
        params.token = prefs.getString(
                SharedPrefsKeys.PushNotification.CURRENT_TOKEN.getCode(), "");
        params.comment_add = prefs.getInt(SharedPrefsKeys.PushNotification.COMMENT_FLG.getCode(), 1);
        params.favorite_add = prefs.getInt(SharedPrefsKeys.PushNotification.FAVORITE_FLG.getCode(), 1);
        params.incentive_score_get = prefs.getInt(SharedPrefsKeys.PushNotification.INCENTIVE_SCORE_FLG.getCode(), 1);
        params.cont_prize_entry = prefs.getInt(SharedPrefsKeys.PushNotification.CONTENTS_PRIZE_FLG.getCode(), 1);
        params.diary_comment = prefs.getInt(SharedPrefsKeys.PushNotification.ADDED_DIARY_ARTICLE_COMMENT.getCode(), 1);

        // An empty token, including the case where none was ever stored, leaves nothing to
        // register, so the screen closes with RESULT_OK without calling the API.
        if (params.token.isEmpty()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // On this path only the success handler below closes the screen; the error handler shows a
        // dialog and leaves the screen open.
        PushTokenApiModel apiModel = new PushTokenApiModel(this, mRequestQueue, "NovelManageLoginActivity");
        apiModel.execute(params);
    }

    /**
     * プッシュ通知token管理API成功時
     */
    public void onEvent(PushTokenApiModel.PushTokenSuccessEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * プッシュ通知token管理APIエラー通知
     */
    public void onEvent(PushTokenApiModel.PushTokenErrorEvent event) {
        // エラー通知
        ApiUtils.showErrorDialog(event, getFragmentManager(), "NovelManageLoginActivity");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Only a screen opened through the login controller clears login info and returns
                // to MainActivity. In every case the home button closes this screen and the event
                // is consumed.
                if (fromLoginController) {
                    LoginModel.removeLoginInfo(this);
                    startActivity(MainActivity.createIntent(this));
                }
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the superclass's own setup still sees the default
        // false. Without the extra the flag stays false.
        if (getIntent().hasExtra("startFromLoginController"))
            fromLoginController = getIntent().getBooleanExtra("startFromLoginController", false);
    }

    @Override
    public void onEvent(LoginModel.SuccessEvent event) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 初回起動日時を更新
        if (!LoginModel.isExistLoginInfo(this)) {
            // The check runs before super.onEvent, so the first-boot date is saved only when no
            // login info was stored at the moment this success arrived.
            AgreementDialogModel agreementModel = new AgreementDialogModel(this);
            agreementModel.saveFirstBootedDate();
        }
        super.onEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the home-button path, so both ways out of a controller-launched login clear
        // login info and return to MainActivity before the inherited back handling runs.
        if (fromLoginController) {
            LoginModel.removeLoginInfo(this);
            startActivity(MainActivity.createIntent(this));
        }

        super.onBackPressed();
    }
}

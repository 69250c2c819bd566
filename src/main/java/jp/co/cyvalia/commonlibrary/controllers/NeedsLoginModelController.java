/*
 * Wraps a NeedsLoginApiModel call so the model runs only while logged in, and recovers from
 * authentication errors before the caller hears the result. execute registers this controller on a
 * private shared EventBus that the model posts to, then either runs the model or sends the caller
 * a NeedsLoginEvent. Model results, login results and LoginEvent all arrive through onEvent
 * overloads filtered by caller tag. An UNAUTHORIZE error triggers a re-login from stored
 * preferences, or a login screen when no password is saved, and a successful login re-runs the
 * model. Anything sent to the caller goes to the default EventBus followed by finishExecuting, and
 * setModel must precede execute.
 */
package jp.co.cyvalia.commonlibrary.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.AbstractVolleyAccessModel;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.NeedsLoginApiModel;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.network.events.LoginEvent;

abstract public class NeedsLoginModelController {

    public static final String TAG = "NeedsLoginModelController";

    /**
     * One bus shared by all controllers and the models they configure, kept apart from
     * EventBus.getDefault() so model events reach controllers rather than callers directly.
     */
    private static volatile EventBus mLocalEventBus;
    /**
     * Static, so it is shared by every controller; while it is true, an UNAUTHORIZE error with no
     * saved password does not request another login screen.
     */
    public static boolean mIsLoginActivityStarting;
    public NeedsLoginApiModel mModel;
    public BaseRequestParams mParams;
    private Object mCallerForReRegisterEventBus;
    /**
     * Non-null only while a call is in flight; it serves both as the re-entry guard in execute and
     * as the tag that model events are matched against.
     */
    public String mTagOfExecuting;

    public Activity mActivity;

    /**
     * Lazily creates the shared bus on first use.
     */
    public static EventBus getEventBus() {
        if (mLocalEventBus == null) {
            mLocalEventBus = new EventBus();
        }
        return mLocalEventBus;
    }

    public NeedsLoginModelController(Activity activity) {
        mActivity = activity;
    }

    public void execute() {
        // 既に実行中ならば処理しない
        if (mTagOfExecuting != null) {
            return;
        }

        // 実行中ならEventBusを登録
        getEventBus().register(this);

        // ローカルなEventBus登録が完了してから、呼び出し元を取得（重要）
        mTagOfExecuting = mModel.getCallerTag();

        // When logged out, the model is not run at all; the caller receives the login intent, and
        // sendEventForCaller ends this execution at once.
        if (LoginModel.isLogin(mActivity)) {
            // ログイン状態ならば、APIモデルの実行
            mModel.executeIfSucceededLogin(mParams);
        } else {
            // 未ログイン状態ならば、ログインアクティビティを表示
            mIsLoginActivityStarting = true;
            NeedsLoginEvent event = new NeedsLoginEvent();
            event.loginIntent = intentOfLoginActivity(mActivity);
            sendEventForCaller(event);
        }
    }

    /**
     * {@link EventBus}を利用した呼び出し元へのイベント送信が完了したことを通知
     */
    public void finishExecuting() {
        // Clearing the tag re-enables execute, and unregistering stops this instance from
        // receiving further model or login events.
        mTagOfExecuting = null;
        mIsLoginActivityStarting = false;
        getEventBus().unregister(this);
    }

    /**
     * {@link EventBus}に登録されている呼び出し元を再登録するための
     * Activity/Fragmentを設定します。
     *
     * @param caller
     */
    public void setCallerForReRegisterEventBus(Object caller) {
        mCallerForReRegisterEventBus = caller;
    }

    /**
     * @param model NeedsLoginApiModelから派生したクラス
     * @param params executeIfSucceededLoginに渡す引数
     * @see AbstractVolleyAccessModel#execute(BaseRequestParams)
     */
    public void setModel(NeedsLoginApiModel model, BaseRequestParams params) {
        mModel = model;
        mParams = params;
        // The model must post to the shared bus, because the onEvent handlers here are registered
        // only there.
        model.setEventBus(getEventBus());
    }

    public void setModel(NeedsLoginApiModel model) {
        // The model then receives null params from executeIfSucceededLogin.
        setModel(model, null);
    }

    /**
     * ログインアクティビティを返します。
     *
     * @param context
     * @return {@link Intent}
     */
    abstract public Intent intentOfLoginActivity(Context context);

    /**
     * APIモデルからイベントを受け取ります。
     *
     * @param e {@link VolleyApiAccessEvent}
     */
    public void onEvent(VolleyApiAccessEvent e) {
        // 自身の呼び出しでない場合は処理しない
        if (!e.callerTag.equals(mTagOfExecuting)) {
            return;
        }

        // Success passes straight to the caller and ends the execution.
        sendEventForCaller(e);
    }

    /**
     * APIモデルからイベントを受け取ります。
     *
     * @param e {@link VolleyApiAccessErrorEvent}
     */
    public void onEvent(VolleyApiAccessErrorEvent e) {
        // 自身の呼び出しでない場合は処理しない
        if (!e.callerTag.equals(mTagOfExecuting)) {
            return;
        }

        // The error code picks the path. UNAUTHORIZE while logged in either re-logs in with saved
        // credentials or shows a login screen, and in the re-login case the execution stays open.
        // Any other error goes to the caller and ends the execution.
        VolleyResultErrorEntity results = e.getResults();

        /****************************************************************
         *  再ログイン処理
         ****************************************************************/

        // ログイン状態でステータスコードが認証エラー
        if (LoginModel.isLogin(mActivity) &&
                results.getErrorCode() == ApiErrorCodes.UNAUTHORIZE.getCode()) {
            // 自動ログイン(ID・パスワードが保存されていれば再ログイン)
            if (isSavedPassword()) {
                // 再ログイン
                requestLoginApi();
                // ログインアクティビティ表示（id、password無い場合）
            } else if (!mIsLoginActivityStarting) {
                // This is reached only with no saved password and no login screen already
                // requested.
                showLoginActivity();
            }
            // 認証エラー以外のエラー
        } else {
            sendEventForCaller(e);
        }
    }

    /**
     * ログインAPI成功イベントを受け取ります。
     * ユーザ情報を保存した後で、再度実行を行います。
     *
     * @param e {@link LoginModel.SuccessEvent}
     */
    public void onEvent(LoginModel.SuccessEvent e) {
        // 自身の呼び出しでない場合は処理しない
        if (!e.callerTag.equals(TAG)) {
            // requestLoginApi creates its LoginModel with TAG as the caller tag. Because TAG is a
            // constant, every controller registered on the shared bus at that moment accepts this
            // event, not only the one that started the login.
            return;
        }

        // ユーザ情報を保存
        LoginEntity results = (LoginEntity) e.getResults();
        // Saves the returned login before retrying the original model with the same params; the
        // execution stays open until that model's event arrives.
        LoginModel.saveUserInfo(mActivity, results);

        // 実行
        mModel.executeIfSucceededLogin(mParams);
    }

    /**
     * ログインAPI失敗(UNAUTHORIZE)イベントを受け取ります。
     * ログインアクティビティを起動します。<br>
     * ログインAPI失敗(UNAUTHORIZE以外)イベントを受け取ります。
     * APIモデルを再度実行します。
     *
     * @param e {@link LoginModel.FailureEvent}
     */
    public void onEvent(LoginModel.FailureEvent e) {
        // 自身の呼び出しでない場合は処理しない
        if (!e.callerTag.equals(TAG)) {
            return;
        }

        // UNAUTHORIZE from the login itself means the stored credentials were rejected, so a login
        // screen is needed; any other failure just retries the model.
        if (e.getResults().getErrorCode() == ApiErrorCodes.UNAUTHORIZE.getCode()) {
            showLoginActivity();
        } else {
            mModel.executeIfSucceededLogin(mParams);
        }
    }

    /**
     * ログイン結果イベントを受け取ります。
     *
     * @param e {@link LoginEvent}
     */
    public void onEvent(LoginEvent e) {
        // Resets the static flag before either branch, so a later UNAUTHORIZE may request a login
        // screen again.
        mIsLoginActivityStarting = false;
        // 結果がtrue(ログイン成功)であれば、APIを実行
        if (e.getResult()) {
            mModel.executeIfSucceededLogin(mParams);

            // ログイン失敗なら実行を終了
        } else {
            finishExecuting();
        }
    }

    /**
     * 保存されたパスワードを利用してログイン
     */
    private void requestLoginApi() {
        // Uses TAG rather than mTagOfExecuting as the caller tag, which is the value the
        // LoginModel onEvent overloads filter on.
        AbstractVolleyAccessModel model = new LoginModel(mActivity, RequestQueueManager.getInstance().getRequestQueue(mActivity), TAG);
        model.setEventBus(getEventBus());
        model.execute(LoginModel.createLoginRequestParamsFromPrefs(mActivity));
    }

    /**
     * ログインアクティビティ表示
     */
    private void showLoginActivity() {
        mIsLoginActivityStarting = true;
        LoginModel.removeLoginInfo(mActivity);
        NeedsLoginEvent event = new NeedsLoginEvent();
        event.loginIntent = intentOfLoginActivity(mActivity);
        sendEventForCaller(event);
    }

    /**
     * IDとパスワードが保存されているかを確認
     *
     * @return true: 保存されている, false: 保存されていない
     */
    private boolean isSavedPassword() {
        // A missing key reads as true, so when no setting is stored, a re-login is attempted.
        return LoginModel.getLoginPrefs(mActivity).getBoolean(
                SharedPrefsKeys.LoginSetting.IsSavePassword.getCode(), true);
    }

    /**
     * ログイン処理が終了し、呼び出し元へイベントを送信します。<br/>
     * EventBusに新たに呼び出し元を登録する必要がある場合、
     * 再登録を行った後送信します。<br/>
     * 送信後、実行を終了します。
     *
     * @param event
     */
    private void sendEventForCaller(Object event) {
        // Re-registering before posting lets a caller that left the default bus still receive the
        // event. finishExecuting runs after the post, so every path through here ends the
        // execution.
        registerCallerIfNeeded();
        EventBus.getDefault().post(event);
        finishExecuting();
    }

    /**
     * 呼び出し元のEventBus登録が必要ならば、再登録します。
     */
    private void registerCallerIfNeeded() {
        if (mCallerForReRegisterEventBus == null) {
            return;
        }
        // The isRegistered check avoids the exception EventBus throws on a duplicate registration.
        if (EventBus.getDefault().isRegistered(mCallerForReRegisterEventBus) == false) {
            EventBus.getDefault().register(mCallerForReRegisterEventBus);
        }
    }

    /**
     * Posted to the caller when a login screen is needed; loginIntent comes from the subclass's
     * intentOfLoginActivity.
     */
    public static class NeedsLoginEvent {
        public Intent loginIntent;
    }
}

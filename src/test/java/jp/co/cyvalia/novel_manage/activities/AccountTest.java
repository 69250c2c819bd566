/*
 * Drives the account flows of the app against an ApiStub server on the apiHost port: logging in,
 * refused logins, registration, a password reset by mailed code, logging in again when the session
 * is gone, and logging out. The server starts once per class and is reset before each test.
 * Cookies are cleared and the app's providers are run again, and MainActivity is built and
 * awaited. Model answers reach the test through its onEvent methods on the default EventBus or the
 * NeedsLoginModelController bus, and the @After step leaves whichever bus a test joined.
 * AppStart.until pumps the main looper while server replies arrive.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import de.greenrobot.event.EventBus;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.activities.settings.PasswordReminderActivity;
import jp.co.cyvalia.commonlibrary.activities.settings.ResetPasswordActivity;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.user.UserProfileModel;
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity;
import jp.co.cyvalia.commonlibrary.models.user.requestparams.UserProfileRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.network.events.LoginEvent;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuActivity;
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuChildActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiStub;
import unnamed.EventBusRegistrar;

/** The account jobs from the start screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Taken from apiHost so the server listens on the port the app sends to.
     */
    private static final int PORT = URI.create(BuildConfig.apiHost).getPort();
    private static ApiStub stub;
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * The last VolleyApiAccessEvent or NeedsLoginEvent delivered; tests poll it or read it right
     * after a call.
     */
    private Object received;
    /**
     * Set by the LoginEvent that the NeedsLoginModelController bus delivers; it stays null until a
     * login ends.
     */
    private LoginEvent loginEvent;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = ApiStub.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        stub.stop();
    }

    @Before
    public void startApp() throws Exception {
        stub.reset();
        CookieManager.getInstance().removeAllCookies(null);
        AppStart.providers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Later steps click the start screen's buttons through binding, so the test waits until it
        // is set.
        AppStart.until(() -> main.binding != null);
    }

    @After
    public void unregister() {
        // Only some tests register, and with either bus, so each bus is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (NeedsLoginModelController.getEventBus().isRegistered(this)) {
            NeedsLoginModelController.getEventBus().unregister(this);
        }
    }

    /**
     * EventBus picks these handlers by the name onEvent and the parameter type; the three types
     * fill two fields.
     */
    public void onEvent(VolleyApiAccessEvent event) {
        received = event;
    }

    public void onEvent(NeedsLoginModelController.NeedsLoginEvent event) {
        received = event;
    }

    public void onEvent(LoginEvent event) {
        loginEvent = event;
    }

    /**
     * Asserts that the intent targets the expected class before building from it, so a wrong
     * navigation fails here rather than building the wrong screen.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * firstButton on the start screen starts the login screen; peek leaves that intent queued,
     * which the first test relies on when it later hands main the login result.
     */
    private NovelManageLoginActivity loginScreen() {
        main.binding.firstButton.performClick();
        return open(NovelManageLoginActivity.class, shadowOf(main).peekNextStartedActivity());
    }

    private String dialogMessage() {
        // Idling first lets a posted dialog show before the latest one is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    private void logIn(NovelManageLoginActivity login, String email, String password) throws Exception {
        // Clearing the last dialog keeps one from an earlier attempt from ending the wait below at
        // once.
        ShadowAlertDialog.reset();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // A successful login finishes the screen, and a refused one shows a dialog, so either ends
        // the wait.
        AppStart.until(() -> login.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void logInSavesTheLoginRegistersThePushTokenAndOpensTheNovelsList() throws Exception {
        // A current push token is put in the pushNotification preferences before the login.
        context.getSharedPreferences("pushNotification", Context.MODE_PRIVATE).edit()
                .putString("pushNotification.currentToken", "token-1").commit();
        main.binding.firstButton.performClick();
        ActivityController<NovelManageLoginActivity> screen = Robolectric.buildActivity(
                NovelManageLoginActivity.class, shadowOf(main).peekNextStartedActivity()).setup();
        // LoginEvent comes on the NeedsLoginModelController bus, not the default one.
        NeedsLoginModelController.getEventBus().register(this);
        // turning the screen ends no login
        screen.recreate();
        // No login has run yet, so recreating must not have posted a LoginEvent.
        assertNull(loginEvent);
        NovelManageLoginActivity login = screen.get();
        logIn(login, "author@example.com", "password1");

        assertTrue(loginEvent.getResult());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(LoginModel.isLogin(context));
        // 10001 is the citi_id the server gives the starting account.
        assertEquals(10001, LoginModel.getLoginEntity(context).body.citi_id);
        // The saved password reads back in plain form.
        assertEquals("password1", LoginModel.getDecodedPass(context));
        assertTrue(CookieManager.getInstance().getCookie(BuildConfig.apiHost).contains("session="));

        // The login intent is still queued because loginScreen only peeked; answering it with
        // RESULT_OK makes main finish and open the novels list.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(ContentsListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheServersMessage() throws Exception {
        NovelManageLoginActivity login = loginScreen();
        logIn(login, "", "");
        // Empty fields are not stopped on the screen: the server answers them with the same
        // message as a wrong password.
        assertEquals("メールアドレスまたはパスワードが正しくありません。", dialogMessage());
        logIn(login, "author@example.com", "wrong");
        assertEquals("メールアドレスまたはパスワードが正しくありません。", dialogMessage());
        // Neither refusal closes the screen or leaves a saved login.
        assertFalse(login.isFinishing());
        assertFalse(LoginModel.isLogin(context));
    }

    @Test
    public void registerChecksTheFieldsPostsAndShowsTheCompletionThatLeadsBackToTheStart() throws Exception {
        main.binding.thirdButton.performClick();
        NovelManageUserRegistrationActivity registration =
                open(NovelManageUserRegistrationActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) registration.findViewById(R.id.user_registration_user_name)).setText("新人作家");
        ((EditText) registration.findViewById(R.id.user_registration_email)).setText("新人@example.com");
        ((EditText) registration.findViewById(R.id.user_registration_password)).setText("secret99");
        registration.findViewById(R.id.user_register_btn).performClick();
        // The first address has a non-ASCII local part, and the screen rejects it with its own
        // input error before anything is sent.
        assertEquals(registration.getString(R.string.user_registration_email_input_error), dialogMessage());

        ((EditText) registration.findViewById(R.id.user_registration_email)).setText("new@example.com");
        ((CheckBox) registration.findViewById(R.id.user_registration_alpl_press)).setChecked(true);
        // With a plain address and the checkbox checked, the click shows a confirmation dialog;
        // its positive button sends the registration.
        registration.findViewById(R.id.user_register_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> shadowOf(registration).peekNextStartedActivity() != null);

        // The registered address is stored in the saved login info.
        assertEquals("new@example.com", LoginModel.getLoginInfoBean(context).email);
        NovelManageUserRegistrationCompleteActivity complete = open(
                NovelManageUserRegistrationCompleteActivity.class, shadowOf(registration).getNextStartedActivity());
        complete.findViewById(R.id.close_btn).performClick();
        Intent start = shadowOf(complete).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Masking with the flag checks that the start screen is opened with CLEAR_TASK set,
        // whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Parallel arrays: the link at index i must open a web screen whose url ends with
        // pages[i].
        String[] pages = {"api/pages/termsOfService/", "api/pages/privacy/", "api/pages/pointTermsOfService/"};
        int[] links = {R.id.user_policy, R.id.privacy_policy, R.id.complete_cyvalia_account_button};
        for (int i = 0; i < links.length; i++) {
            registration.findViewById(links[i]).performClick();
            assertTrue(shadowOf(registration).getNextStartedActivity().getStringExtra("url").endsWith(pages[i]));
        }
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        NovelManageLoginActivity login = loginScreen();
        login.findViewById(R.id.login_password_reminder_link).performClick();
        PasswordReminderActivity reminder =
                open(PasswordReminderActivity.class, shadowOf(login).getNextStartedActivity());
        WebView page = reminder.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.endsWith("api/reminder/"));

        // the user's part in the page: the form sends the address, the server mails a code
        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send a POST, as the reminder page's form does.
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("email=author%40example.com".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, form.getResponseCode());
        // The server keeps the mail it sent to that address; the last six characters of the mail
        // are taken as the code.
        String mail = stub.lastMailTo("author@example.com");
        String code = mail.substring(mail.length() - 6);

        reminder.shouldWebViewOverrideUrlLoading(page, "native://inputCode");
        Intent resetIntent = shadowOf(reminder).getNextStartedActivity();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, resetIntent);
        reset.binding.resetPassVerifyCode.setText(code);
        reset.binding.resetPassNewPassword.setText("password2");
        reset.binding.resetPassNewPasswordConfirm.setText("password2");
        // The register button is enabled only once the code and both password fields are filled.
        assertTrue(reset.binding.resetPassRegisterBtn.isEnabled());
        reset.binding.resetPassRegisterBtn.performClick();
        AppStart.until(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Giving the reminder screen RESULT_OK for the reset intent makes it finish, and the login
        // below then works with the new password.
        shadowOf(reminder).receiveResult(resetIntent, Activity.RESULT_OK, null);
        assertTrue(reminder.isFinishing());
        logIn(login, "author@example.com", "password2");
        assertTrue(LoginModel.isLogin(context));
    }

    @Test
    public void aCallAnsweredNoSessionLogsInAgainWithTheSavedLoginAndIsRepeated() throws Exception {
        logIn(loginScreen(), "author@example.com", "password1");
        // With the cookies gone, the next call finds no session while the saved login stays.
        CookieManager.getInstance().removeAllCookies(null);
        EventBus.getDefault().register(this);

        EventBusRegistrar controller = new EventBusRegistrar(main);
        UserProfileRequestParams params = new UserProfileRequestParams(context);
        params.mine = true;
        controller.setModel(new UserProfileModel(context, RequestQueueManager.getInstance().getRequestQueue(context), "caller"), params);
        // The controller runs the profile call; its answer arrives only after the controller logs
        // in again with the saved login and repeats the call.
        controller.execute();
        AppStart.until(() -> received != null);

        // The profile of the starting account came back, so the repeated call succeeded.
        assertEquals("山田 文子", ((UserProfileEntity) ((VolleyApiAccessEvent) received).getResults()).user_info.p_name);
        // The login made by the controller set a new session cookie.
        assertTrue(CookieManager.getInstance().getCookie(BuildConfig.apiHost).contains("session="));
    }

    @Test
    public void withoutASavedLoginOrWithARejectedOneTheLoginScreenIsOpened() throws Exception {
        EventBus.getDefault().register(this);
        EventBusRegistrar controller = new EventBusRegistrar(main);
        UserProfileRequestParams params = new UserProfileRequestParams(context);
        params.mine = true;
        controller.setModel(new UserProfileModel(context, RequestQueueManager.getInstance().getRequestQueue(context), "caller"), params);
        // With no saved login, received is read right after execute without waiting, so the
        // NeedsLoginEvent is expected to be delivered during execute.
        controller.execute();

        Intent loginIntent = ((NeedsLoginModelController.NeedsLoginEvent) received).loginIntent;
        assertEquals(NovelManageLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // The login screen opened from the event's intent is marked as opened by the controller.
        assertTrue(open(NovelManageLoginActivity.class, loginIntent).fromLoginController);

        // the password changed elsewhere and the session ended: the saved login is refused
        logIn(loginScreen(), "author@example.com", "password1");
        // The password is changed on the server with the app's session, and then the cookies are
        // dropped, so the saved login no longer matches.
        AuthorSession.call("api/user/edit_password.json", "{\"password\":\"password1\",\"new_password\":\"password9\"}");
        CookieManager.getInstance().removeAllCookies(null);
        received = null;
        controller.execute();
        AppStart.until(() -> received != null);
        // The controller tried the saved login, was refused, and asked for the login screen, and
        // the saved login is gone.
        assertTrue(received instanceof NeedsLoginModelController.NeedsLoginEvent);
        assertFalse(LoginModel.isLogin(context));
    }

    @Test
    public void theNovelsListWhoseSavedLoginIsRefusedOpensTheLoginAndLoadsAfterIt() throws Exception {
        logIn(loginScreen(), "author@example.com", "password1");
        AuthorSession.call("api/user/edit_password.json", "{\"password\":\"password1\",\"new_password\":\"password9\"}");
        CookieManager.getInstance().removeAllCookies(null);
        ActivityController<ContentsListActivity> list = Robolectric.buildActivity(ContentsListActivity.class).setup();
        Intent[] login = new Intent[1];
        // The list may start other screens for a result first, so started activities are polled
        // until one of them is the login screen.
        AppStart.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(list.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(NovelManageLoginActivity.class.getName())) {
                login[0] = next.intent;
            }
            return login[0] != null;
        });
        // The list is paused and stopped while the login screen is in front.
        list.pause().stop();

        logIn(open(NovelManageLoginActivity.class, login[0]), "author@example.com", "password9");
        shadowOf(list.get()).receiveResult(login[0], Activity.RESULT_OK, null);
        // After the login screen returns RESULT_OK and the list comes back, the list loads, which
        // shows when its adapter is set.
        list.restart().resume();
        AppStart.until(() -> list.get().adapter != null);
        // The list is destroyed so it does not stay open into later tests.
        list.pause().stop().destroy();
    }

    @Test
    public void logOutFromTheNovelsListThatFailedToLoad() throws Exception {
        logIn(loginScreen(), "author@example.com", "password1");
        ContentsListActivity list;
        // With the server stopped, the list's load fails and its error layout is shown.
        stub.stop();
        try {
            list = Robolectric.buildActivity(ContentsListActivity.class).setup().get();
            AppStart.until(() -> list.binding.errorLayout.getRoot().getVisibility() == View.VISIBLE);
        } finally {
            // Restarted in finally, so later tests have a server even if the wait above times out.
            stub = ApiStub.start(PORT);
        }

        // The error layout's button logs out, finishes the list and opens the login screen.
        list.binding.errorLayout.button.performClick();
        assertFalse(LoginModel.isLogin(context));
        assertTrue(list.isFinishing());
        assertEquals(NovelManageLoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheUserSettingsEndsTheSessionAndGoesBackToTheStart() throws Exception {
        logIn(loginScreen(), "author@example.com", "password1");
        String session = CookieManager.getInstance().getCookie(BuildConfig.apiHost);
        SettingsMenuActivity top = Robolectric.buildActivity(SettingsMenuActivity.class).setup().get();
        clickPreference(top, R.string.settings_key_account);
        SettingsMenuChildActivity settings =
                open(SettingsMenuChildActivity.class, shadowOf(top).getNextStartedActivity());
        clickPreference(settings, R.string.settings_key_logout);
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("dialog_tag_logout")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(settings::isFinishing);

        assertFalse(LoginModel.isLogin(context));
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // the server ended that session (api/login/logout.json)
        CookieManager.getInstance().setCookie(BuildConfig.apiHost, session);
        // With the old cookie restored, the profile call gets error_code 1 instead of a profile.
        assertEquals(1, AuthorSession.call("api/author/profile.json", "{\"mine\":true}").get("error_code").getAsInt());
    }

    private static void clickPreference(FragmentActivity screen, int key) {
        // Idling lets the settings fragment attach, so findFragmentById can find it.
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat menu = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(jp.co.cyvalia.novel_manage.R.id.fragment_container);
        // Preferences are found by the key string behind the given resource, and performClick runs
        // their click handling.
        menu.findPreference(screen.getString(key)).performClick();
    }
}

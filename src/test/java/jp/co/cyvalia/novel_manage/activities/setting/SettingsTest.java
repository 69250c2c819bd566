/*
 * Robolectric tests that drive the settings screens reached from the side menu. Before each test,
 * logIn starts an AuthorSession and saves a login. The session is stopped only once, after the
 * whole class. The helpers menu, tap and child find the PreferenceFragmentCompat in
 * R.id.fragment_container, click a row by its string-resource key and read the intent that the
 * click started, so most checks are about where a row leads rather than about the target screen.
 * The tests cover the top, app and account menus, the mail magazine switch against the API, and
 * the push notification switches.
 */
package jp.co.cyvalia.novel_manage.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.beans.LoginInfoBean;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.SideMenu;
import jp.co.cyvalia.novel_manage.activities.NovelManageLoginActivity;
import jp.co.cyvalia.novel_manage.activities.PushNotificationActivity;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PushNotificationSettingBtnBinding;
import unnamed.PushTokenApiModel;
import unnamed.UserSettingsFragment;
import unnamed.ValueBag;

/** The settings menu from the side menu: its menus, pages and switches, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @AfterClass
    public static void stopServer() {
        // Runs once after every test in the class has finished. The session is not stopped between
        // tests; the only exception is the mail magazine test, which stops it and starts it again
        // through logIn.
        AuthorSession.stop();
    }

    @Before
    public void startApp() throws Exception {
        logIn();
    }

    /** The author logged in, with the login the login screen saves (the address and password). */
    static void logIn() throws Exception {
        // The account menu test calls this a second time while the session from the @Before is
        // still running, so start is called repeatedly without a stop in between.
        AuthorSession.start();
        LoginInfoBean login = new LoginInfoBean();
        login.email = "author@example.com";
        login.passWord = "password1";
        login.isSavePassWord = true;
        LoginModel.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    static PreferenceFragmentCompat menu(AppCompatActivity screen) {
        // The screen's fragment container must hold a preference fragment, or the cast throws
        // ClassCastException. If the container is empty, this returns null.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the row of that key in the screen's menu; returns what it started. */
    static Intent tap(AppCompatActivity screen, int key) {
        // findPreference gives null for a key that the menu lacks, so a wrong key fails with a
        // NullPointerException on the click.
        Preference row = menu(screen).findPreference(screen.getString(key));
        row.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap sees only
        // what its own click started, or null if the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static boolean subscribed() {
        try {
            // Asks the API for the mail magazine state and reads its subscribe flag. Any exception
            // is rethrown as an AssertionError, which lets this be used inside the lambdas passed
            // to AppStart.until, where checked exceptions can't be thrown.
            return AuthorSession.call("api/mailmaga/ap_press.json", "{}").get("subscribe").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The menu of the top settings row with that key. */
    static SettingsMenuChildActivity child(int key) {
        SettingsMenuActivity top = SideMenu.<SettingsMenuActivity>open(SideMenuOrder.SETTINGS).get();
        // The intent from the top row carries the action that the top menu test checks, and the
        // child screen is built from that intent. That action is what makes the child show the
        // account or app menu.
        Intent intent = tap(top, key);
        return Robolectric.buildActivity(SettingsMenuChildActivity.class, intent).setup().get();
    }

    @Test
    public void theTopMenuOpensTheAccountAndAppMenusThePushSettingsAndTheInquiryPage() throws Exception {
        SettingsMenuActivity top = SideMenu.<SettingsMenuActivity>open(SideMenuOrder.SETTINGS).get();
        // The account and app rows start intents whose action is the title string of the menu they
        // open. The push row names PushNotificationActivity explicitly.
        assertEquals(top.getString(R.string.menu_settings_user_settings), tap(top, R.string.settings_key_account).getAction());
        assertEquals(top.getString(R.string.menu_settings_settings), tap(top, R.string.settings_key_app).getAction());
        assertEquals(PushNotificationActivity.class.getName(),
                tap(top, R.string.settings_key_push).getComponent().getClassName());

        Intent inquiry = tap(top, R.string.settings_key_inquiry);
        assertEquals(NovelManageInquiryActivity.class.getName(), inquiry.getComponent().getClassName());
        NovelManageInquiryActivity page = Robolectric.buildActivity(NovelManageInquiryActivity.class, inquiry).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The inquiry page loads api/app_inquiry/index under BuildConfig.apiHost into its WebView.
        assertEquals(BuildConfig.apiHost + "api/app_inquiry/index", shadowOf(web).getLastLoadedUrl());
        // the bar shows the title that the menu gave the page
        assertEquals(top.getString(R.string.settings_inquiry), page.getSupportActionBar().getTitle().toString());

        // a file field of the form opens the device's picker for it
        ValueCallback<Uri[]> form = files -> { };
        // Intent does not override equals, so the assertion on the started intent checks that the
        // chrome client started this very object from createIntent() for a result, rather than an
        // intent of its own.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return pick; }
        };
        // Returning true means the page's chrome client takes over the chooser instead of
        // cancelling it.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, form, params));
        assertEquals(pick, shadowOf(page).getNextStartedActivityForResult().intent);
    }

    @Test
    public void theAppMenuShowsTheVersionAndOpensThePagesAndTheLicences() throws Exception {
        SettingsMenuChildActivity app = child(R.string.settings_key_app);
        // The version row's summary is expected to be exactly 4.0.4.
        assertEquals("4.0.4", menu(app).findPreference(app.getString(R.string.settings_key_version)).getSummary());
        int[] keys = {R.string.settings_key_help, R.string.settings_key_terms_of_service, R.string.settings_key_terms_of_score,
                R.string.settings_key_guide_line, R.string.settings_key_privacy_policy};
        String[] pages = {"api/help/android/novel-manage/", "api/pages/termsOfService/", "api/pages/pointTermsOfService/",
                "api/pages/guidelines/", "api/pages/privacy/"};
        // keys and pages pair up by index. For example, i = 2 taps settings_key_terms_of_score and
        // expects a "url" extra of BuildConfig.apiHost + "api/pages/pointTermsOfService/".
        for (int i = 0; i < keys.length; i++) {
            assertEquals(BuildConfig.apiHost + pages[i], tap(app, keys[i]).getStringExtra("url"));
        }
        assertEquals("file:///android_asset/licenses.html", tap(app, R.string.settings_key_licence).getStringExtra("url"));
        // Opening the asset throws IOException if licenses.html is not packaged, so this proves
        // the licence row's page exists.
        context.getAssets().open("licenses.html").close();
    }

    @Test
    public void theAccountMenuNeedsALoginAndOpensItsScreensAndTheUnregisterPage() throws Exception {
        // With no saved login, opening the account menu must first start NovelManageLoginActivity
        // for a result.
        LoginModel.removeLoginInfo(context);
        SettingsMenuChildActivity account = child(R.string.settings_key_account);
        Intent login = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(NovelManageLoginActivity.class.getName(), login.getComponent().getClassName());
        logIn();
        shadowOf(account).receiveResult(login, Activity.RESULT_OK, null);
        // Runs the work posted after the result, so the account menu has been swapped in as a
        // UserSettingsFragment before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(menu(account) instanceof UserSettingsFragment);
        // The email row's summary shows the address that logIn saved.
        assertEquals("author@example.com",
                menu(account).findPreference(account.getString(R.string.settings_key_email)).getSummary());

        int[] keys = {R.string.settings_key_user_setting, R.string.settings_key_email, R.string.settings_key_password,
                R.string.settings_key_sns};
        Class<?>[] screens = {jp.co.cyvalia.novel_manage.activities.MyProfileActivity.class,
                NovelManageEditEmailActivity.class, NovelManageEditPasswordActivity.class, NovelManageEditSnsActivity.class};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(screens[i].getName(), tap(account, keys[i]).getComponent().getClassName());
        }
        Intent unregister = tap(account, R.string.settings_key_unregister);
        assertEquals(Intent.ACTION_VIEW, unregister.getAction());
        // Unregistering is not done in the app. It opens BuildConfig.websiteHost +
        // "mypage/unregister/" as an ACTION_VIEW intent.
        assertEquals(Uri.parse(BuildConfig.websiteHost + "mypage/unregister/"), unregister.getData());

        // Delivering a cancelled result for the same login request finishes the account screen.
        shadowOf(account).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(account.isFinishing());
    }

    @Test
    public void theMailMagazineSwitchShowsAndChangesTheSubscription() throws Exception {
        SettingsMenuChildActivity account = child(R.string.settings_key_account);
        SwitchCompat subscribe = ((UserSettingsFragment) menu(account)).getSubscribeSwitch();
        // The switch starts unchecked and becomes checked once the subscription has been loaded,
        // so the test waits for that before tapping.
        AppStart.until(subscribe::isChecked);

        menu(account).findPreference(account.getString(R.string.settings_key_alpl_magazine)).performClick();
        // The switch flips at once on the click, before the site confirms. The next line then
        // waits until the API reports that the author is unsubscribed.
        assertFalse(subscribe.isChecked());
        AppStart.until(() -> !subscribed());

        // a change that can't reach the site is undone
        AuthorSession.stop();
        try {
            menu(account).findPreference(account.getString(R.string.settings_key_alpl_magazine)).performClick();
            // With the session stopped, the click still flips the switch to checked at once. The
            // failed call then sets it back to unchecked.
            assertTrue(subscribe.isChecked());
            AppStart.until(() -> !subscribe.isChecked());
        } finally {
            // Restarts the session and the saved login even if an assertion fails, so later tests
            // and the @AfterClass find a running session.
            logIn();
        }
    }

    private static String label(PushNotificationSettingBtnBinding item) {
        // The binding's root sits in a row whose first child is the label TextView. For example,
        // firstItem is labelled with push_notification_comment.
        return ((TextView) ((ViewGroup) item.getRoot().getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void eachPushSwitchSendsTheSettingsWithTheStoredToken() throws Exception {
        // The switches send the settings along with the stored token, so a token is saved before
        // the screen is built.
        PushTokenApiModel.saveToken(context, "token-1");
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        // each switch is named by what it notifies, above it
        assertEquals(push.getString(R.string.push_notification_comment), label(push.binding.firstItem));
        assertEquals(push.getString(R.string.push_notification_incentive_score), label(push.binding.fourthItem));
        push.binding.firstItem.button.performClick();
        AppStart.until(() -> PushTokenApiModel.loadPushSettings(context).first == 0);
        push.binding.fourthItem.button.performClick();
        // Tapping the fourth switch is expected to change the stored field third, while second and
        // fourth stay at 1.
        AppStart.until(() -> PushTokenApiModel.loadPushSettings(context).third == 0);
        ValueBag saved = PushTokenApiModel.loadPushSettings(context);
        assertEquals(1, saved.second);
        assertEquals(1, saved.fourth);
        // Pending bindings are applied first so that each button's selected state reflects the
        // settings. A value of 1 shows as selected and 0 as not selected.
        push.binding.executePendingBindings();
        assertTrue(push.binding.secondItem.button.isSelected());
        assertFalse(push.binding.firstItem.button.isSelected());
    }

    @Test
    public void aPushSettingTheSiteRefusesIsNotKept() throws Exception {
        PushTokenApiModel.saveToken(context, "");
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        // Clears any dialog left from an earlier test, so the wait below ends only on the dialog
        // from this click.
        ShadowAlertDialog.reset();
        push.binding.fifthItem.button.performClick();
        AppStart.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("プッシュ通知のトークンがありません。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the refusal, the fifth setting stays 1 both in the stored settings and in the
        // activity's bean.
        assertEquals(1, PushTokenApiModel.loadPushSettings(context).fifth);
        assertEquals(1, push.pushNotificationBean.fifth);
    }
}

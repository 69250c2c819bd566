/*
 * Drives MainActivity under Robolectric against an ApiStub server listening on the port of
 * BuildConfig.apiHost. The server is started once for the class and reset before each test,
 * together with AppStart.providers(). start() builds the activity and returns once it has bound
 * its views, is finishing or has shown an alert dialog. The tests cover the start screen with no
 * saved login, the hand-off to the novels list when a login is saved, and the connection-error
 * dialog when the server is down.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.net.URI;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.novel_manage.AppStart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ApiStub;

/** The app's start against the stand-in: the start screen, the saved login, a failed start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The port is taken from the configured API host so the stub listens where the app sends its
     * requests; URI.getPort gives -1 if the host names no port.
     */
    private static final int PORT = URI.create(BuildConfig.apiHost).getPort();
    /**
     * Static because the class-level hooks are static; the failed-start test stops it and then
     * assigns a new one.
     */
    private static ApiStub stub;
    private final Context context = RuntimeEnvironment.getApplication();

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
        // The server lives across tests, so it is reset before each one.
        stub.reset();
        AppStart.providers();
    }

    private MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three conditions match the three ways a start ends in these tests: views bound for
        // the start screen, finishing for a saved login, and a dialog for a failed request.
        AppStart.until(() -> main.binding != null || main.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return main;
    }

    @Test
    public void withoutALoginTheStartScreenShowsThreeButtonsThatOpenTheirScreens() throws Exception {
        MainActivity main = start();
        // The start has fetched the app info and saved it, so the saved entity reports version 1.
        assertEquals(1, AppInfoEntity.getSavedEntity(context).appInfoVersion.getIntValue());
        assertEquals(View.VISIBLE, main.binding.imageView.getVisibility());

        // getNextStartedActivity takes the intent off the queue, so each assertion sees only the
        // intent started by the click just before it.
        main.binding.firstButton.performClick();
        assertEquals(NovelManageLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.binding.secondButton.performClick();
        // Only the suffix is checked, because the url begins with the configured host.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url")
                .endsWith("api/help/android/novel-manage/"));
        main.binding.thirdButton.performClick();
        assertEquals(NovelManageUserRegistrationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASavedLoginTheStartGoesOnToTheNovelsList() throws Exception {
        // A first start runs before the login is saved, so the saved login is the only difference
        // for the second start.
        start();
        LoginEntity login = new LoginEntity();
        login.body.citi_id = 10001;
        LoginModel.saveUserInfo(context, login);

        MainActivity main = start();
        // With a login present, the activity finishes itself and starts the novels list.
        assertTrue(main.isFinishing());
        assertEquals(ContentsListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedStartShowsTheMessageAndOkClosesTheScreen() throws Exception {
        // With the server stopped, the start's request fails and the activity shows the connection
        // error.
        stub.stop();
        try {
            MainActivity main = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(context.getString(jp.co.cyvalia.commonlibrary.R.string.common_lib_error_connection),
                    shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.until(main::isFinishing);
        } finally {
            // Restarted in finally on the same port, so the class-level stop and later tests have
            // a running server even when an assertion above fails.
            stub = ApiStub.start(PORT);
        }
    }
}

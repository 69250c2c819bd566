/*
 * Robolectric test of NovelManageFcmListenerService under a plain Application, so the app's own
 * Application class is not created. An ApiStub is started on the port of BuildConfig.apiHost and
 * reset before each test, then stopped after it. onNewToken must register the token and mark it as
 * sent in the pushNotification preferences. onMessageReceived must post a notification whose text
 * is the message field and whose tap opens the url field as an ACTION_VIEW intent.
 */
package jp.co.cyvalia.novel_manage.services.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.net.URI;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.novel_manage.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiStub;
import unnamed.PushTokenApiModel;

/** Push: a new token is registered with the site, and a message shows a notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelManageFcmListenerServiceTest {

    private ApiStub stub;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The port comes from BuildConfig.apiHost. If that host has no explicit port, getPort
        // gives -1 and creating the server fails.
        stub = ApiStub.start(URI.create(BuildConfig.apiHost).getPort());
        stub.reset();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void aNewTokenIsRegisteredAndAMessageOpensItsUrl() throws Exception {
        NovelManageFcmListenerService service = Robolectric.buildService(NovelManageFcmListenerService.class).create().get();

        service.onNewToken("token-1");
        // Waits until the service has recorded in the pushNotification preferences, under the key
        // spelled as it stands, that the token was sent to the server.
        AppStart.until(() -> context.getSharedPreferences("pushNotification", Context.MODE_PRIVATE)
                .getBoolean("pushNotification.sentTokenToServier", false));
        assertEquals("token-1", PushTokenApiModel.getCurrentToken(context));

        service.onMessageReceived(new RemoteMessage.Builder("site")
                .addData("message", "コメントが届きました")
                .addData("url", "cyvalia-novelmanage://myTopics")
                .build());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The first posted notification is the one for this message. Its contentIntent's saved
        // intent is what a tap would start.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("コメントが届きました", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("cyvalia-novelmanage://myTopics"), opened.getData());
    }
}

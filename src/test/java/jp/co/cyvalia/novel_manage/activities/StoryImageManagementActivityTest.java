package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The story image screen as the novel's menu opens it: its page's commands, uploads and deletes. */
@RunWith(RobolectricTestRunner.class)
public class StoryImageManagementActivityTest {
    private int novelId;
    private StoryImageManagementActivity screen;
    /**
     * The WebView's client and the URL it was last told to load, both read from its shadow in
     * open.
     */
    private WebViewClient page;
    private String pageUrl;

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    /** The novel's screen, and the story image screen its menu opens. */
    @Before
    public void open() throws Exception {
        AuthorSession.start();
        novelId = AuthorSession.novel().citi_cont_id;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novelId);
        ContentsManagementActivity manage = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // The menu item is clicked only once the management screen has loaded its content info.
        AppStart.until(() -> manage.contentInfo != null);
        shadowOf(manage).clickMenuItem(R.id.action_manage_story_image);
        screen = Robolectric.buildActivity(StoryImageManagementActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        page = shadowOf(screen.webViewHost.webView).getWebViewClient();
        pageUrl = shadowOf(screen.webViewHost.webView).getLastLoadedUrl();
    }

    /** The story image page as the stand-in serves it to the WebView. */
    private String pageHtml() throws Exception {
        // Each call asks the server anew, sending the cookie CookieManager holds for
        // BuildConfig.apiHost so the request shares the WebView's session; the body is read as
        // UTF-8.
        URLConnection connection = new URL(pageUrl).openConnection();
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(BuildConfig.apiHost));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A picture as the camera or the gallery hands it over. */
    private Uri picture(int width, int height) throws Exception {
        // Every call writes to the same cache file, replacing the previous picture.
        File file = new File(screen.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        // Robolectric's BitmapFactory does not decode real pixels, so the hint makes it report the
        // requested size for this URI; the oversize test relies on that.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, width, height);
        return uri;
    }

    private AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void addsAPictureAndDeletesTheSelectedImage() throws Exception {
        // true means the screen handled the command itself rather than letting the WebView load
        // it.
        assertTrue(page.shouldOverrideUrlLoading(screen.webViewHost.webView, "native://addImage"));
        screen.onCaptureImage(picture(800, 600));
        // Confirms the upload in the dialog the captured picture opens.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> screen.getString(R.string.toast_image_upload_completed).equals(ShadowToast.getTextOfLatestToast()));
        // The link is HTML-escaped in the page source, hence &amp;; group 1 is the image tag and
        // group 2 the single-digit using value.
        Matcher link = Pattern.compile("native://selectImage\\?story_image_tag=([^&]+)&amp;using=(\\d)").matcher(pageHtml());
        assertTrue(link.find());

        // Rebuilt with a plain & as the WebView would hand it over.
        page.shouldOverrideUrlLoading(screen.webViewHost.webView,
                "native://selectImage?story_image_tag=" + link.group(1) + "&using=" + link.group(2));
        screen.onPageLoaded();
        // clickMenuItem returning true shows the delete item was present and handled after the
        // selection and page load.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_delete_history));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> screen.getString(R.string.toast_image_delete_completed).equals(ShadowToast.getTextOfLatestToast()));
        // With no selectImage link left, the server no longer lists the uploaded image.
        assertFalse(pageHtml().contains("selectImage"));
    }

    @Test
    public void aLostSessionOpensTheLogin() throws Exception {
        // Ending the server session makes the next page fetch carry a loginError command.
        AuthorSession.call("api/login/logout.json", "{}");
        Matcher command = Pattern.compile("href=\"(native://loginError[^\"]*)\"").matcher(pageHtml());
        assertTrue(command.find());
        assertTrue(page.shouldOverrideUrlLoading(screen.webViewHost.webView, command.group(1)));
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NovelManageLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("startFromLoginController", false));
    }

    @Test
    public void anOversizedPictureIsRefused() throws Exception {
        screen.onCaptureImage(picture(5000, 10));
        // 5000 pixels wide is over the limit the message names as 4,000, so a dialog refuses the
        // picture before any upload.
        assertEquals(screen.getString(R.string.story_image_size_over, "4,000"), shadowOf(dialog()).getMessage().toString());
        // Nothing reached the server: the page still has no selectImage link.
        assertFalse(pageHtml().contains("selectImage"));
    }
}

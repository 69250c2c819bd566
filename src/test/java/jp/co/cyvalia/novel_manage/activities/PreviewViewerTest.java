/*
 * Tests two preview viewers under Robolectric: the block viewer, which gets one episode's HTML
 * straight from its intent, and the novel viewer, which steps through the episodes of a novel's
 * content info. An ApiStub server is started once for the class on the port of BuildConfig.apiHost
 * and reset before each test. The novel test seeds that server through post(), which logs in first
 * and then reuses the session cookie it captured. The viewers' page loads are read from the
 * WebView shadow, and waitFor drives the main looper until asynchronous writing and loading has
 * happened.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.viewerlibrary.activities.BaseNovelsViewerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiStub;
import unnamed.DataBindingBase;
import unnamed.R;

/** The preview viewer: one episode as the editor hands it over, and a novel episode by episode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewViewerTest {

    private static ApiStub stub;
    /**
     * Null until a response carries Set-Cookie. It is an instance field and JUnit builds a new
     * instance per test, so each test starts without a session.
     */
    private String cookie;

    @BeforeClass
    public static void startStub() throws Exception {
        // The port comes from apiHost, so requests the app itself makes to apiHost reach this
        // server.
        stub = ApiStub.start(URI.create(BuildConfig.apiHost).getPort());
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void reset() {
        // Clears what earlier tests created, so novel and episode ids do not depend on test order.
        stub.reset();
    }

    /** A call made as the site's own pages would, to set up what the author has written. */
    private JsonObject post(String path, String json) throws Exception {
        // Paths are appended to apiHost as they are, so they are written without a leading slash,
        // e.g. "api/login/cyvalia.json".
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.apiHost + path).openConnection();
        // Enables a request body, which makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The login call goes out without a cookie; later calls send the one it returned.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Only the name=value pair before the first ';' is kept, so "sid=x; Path=/" is stored as
        // "sid=x". A later Set-Cookie replaces the stored one.
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            cookie = setCookie.split(";")[0];
        }
        // getInputStream throws for an error status of 400 or above, so a rejected setup call
        // fails the test right here.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Unwraps the result.body envelope; a response without it throws instead of returning
        // null.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("body");
    }

    /**
     * Polls at most 200 times with a 25 ms sleep, about five seconds plus looper time. Each round
     * runs tasks posted to the main looper, so callbacks from background work are delivered. If
     * the condition never holds, the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String loadedUrl(BaseNovelsViewerActivity viewer) {
        // The shadow records the latest loadUrl argument, including javascript: URLs, which the
        // settings test relies on. Before any load it is null, mapped to "" so startsWith and
        // contains do not throw.
        String url = shadowOf(viewer.binding.webViewContainer.getWebView()).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @Test
    public void theEditorsEpisodeIsShownAsOnePage() throws Exception {
        String html = "<html><body><h1>第一話</h1><div>はじまり</div></body></html>";
        Intent intent = PreviewNovelsBlockViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), 0, "第一話", html);
        PreviewNovelsBlockViewerActivity viewer =
                Robolectric.buildActivity(PreviewNovelsBlockViewerActivity.class, intent).setup().get();
        // Runs the posted work that writes the page file and loads it.
        shadowOf(Looper.getMainLooper()).idle();

        File page = new File(viewer.getFilesDir(), "tmp/previewBody.html");
        // The file must hold the intent's HTML byte for byte as UTF-8.
        assertEquals(html, new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        // the page gets the viewer's default settings: layout, text size, line spacing, font, colours
        assertTrue(loadedUrl(viewer), loadedUrl(viewer).startsWith("file:///" + page.getPath()
                + "?layout=1&fontsize=18&linespase=1.8&font=1&color=0&offset=-1.0"));
        // The title comes from the third createIntent argument.
        assertEquals("第一話", viewer.binding.rightPanel.titleText.getText().toString());
        // A single handed-over episode has no neighbours, so both block buttons stay disabled.
        assertFalse(viewer.binding.leftPanel.movePrevBlockBtn.isEnabled());
        assertFalse(viewer.binding.leftPanel.moveNextBlockBtn.isEnabled());
    }

    @Test
    public void theViewerSettingsShowTheStoredOnesAndRestyleThePage() {
        PreviewNovelsBlockViewerActivity viewer = Robolectric.buildActivity(PreviewNovelsBlockViewerActivity.class,
                PreviewNovelsBlockViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "第一話", "<p>本文</p>"))
                .setup().get();
        // Opening the settings dialog is posted, so the looper is idled before its binding is
        // read.
        viewer.binding.rightPanel.settingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DataBindingBase dialog = viewer.settingsDialog.binding;
        // Applies pending data binding so the checked states reflect the stored settings before
        // they are asserted.
        dialog.executePendingBindings();
        // stored: white background, horizontal layout, gothic
        assertTrue(dialog.pageWidthZeroButton.isChecked());
        assertEquals(R.id.direction_horizontal_radio_button, dialog.displayModeGroup.getCheckedRadioButtonId());
        assertEquals(R.id.font_gothic_radio_button, dialog.horizontalScrollGroup.getCheckedRadioButtonId());

        // Changing a setting restyles the open page through a javascript: call instead of
        // reloading the file. The arguments follow the query order of the first test (layout,
        // fontsize, linespase, font, color, offset). Black turns color 0 into 1, and one text size
        // step then raises 18 to 20.
        dialog.backgroundColorGroup.check(R.id.background_black_radio_button);
        assertEquals("javascript:storyViewController.update(1,18,1.8,1,1,-1.0);", loadedUrl(viewer));
        dialog.textSizeUpButton.performClick();
        assertEquals("javascript:storyViewController.update(1,20,1.8,1,1,-1.0);", loadedUrl(viewer));
    }

    @Test
    public void aNovelIsPreviewedEpisodeByEpisode() throws Exception {
        // Logs in so that the post() calls after it carry the session cookie.
        post("api/login/cyvalia.json", "{\"email\":\"author@example.com\",\"citi_pass\":\"password1\"}");
        // Id 0 creates a new novel; the response reports the id the server gave it.
        int novel = post("api/adminCont/contentEdit.json", "{\"citi_cont_id\":0,\"title\":\"星の海\",\"category_id\":101}")
                .getAsJsonObject("novel_content_info").get("citi_cont_id").getAsInt();
        post("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel
                + ",\"title\":\"旅立ち\",\"text\":\"港を出た。\",\"open_public\":true}");
        // The second episode's response carries the novel's whole structure, both episodes
        // included, plus the id of the episode just made.
        JsonObject body = post("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel
                + ",\"title\":\"嵐\",\"text\":\"雲が低い。\",\"open_public\":true}");
        NovelContentInfo info = new Gson().fromJson(body.get("novel_content_info"), NovelContentInfo.class);
        // The first episode is the first block of the first chapter.
        int first = info.chapter_info_list.get(0).chapter_info.block_info_list.get(0).block_info.content_block_id;
        int second = body.get("create_content_block_id").getAsInt();

        // The viewer gets the starting episode id and the whole content info, and builds each
        // episode's page from them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                PreviewNovelsViewerActivity.class)
                .putExtra("content_block_id", first)
                .putExtra("content_info", info);
        PreviewNovelsViewerActivity viewer =
                Robolectric.buildActivity(PreviewNovelsViewerActivity.class, intent).setup().get();

        // Each episode page is written as tmp/<content_block_id>.html and loaded asynchronously,
        // so the test waits for its URL.
        waitFor(() -> loadedUrl(viewer).contains("/tmp/" + first + ".html?"));
        File page = new File(viewer.getFilesDir(), "tmp/" + first + ".html");
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("港を出た。"));
        assertEquals("旅立ち", viewer.binding.rightPanel.titleText.getText().toString());
        // On the first episode there is no earlier one to go to.
        assertFalse(viewer.binding.leftPanel.movePrevBlockBtn.isEnabled());

        // Moving to the last episode turns the buttons round: back is enabled and next is
        // disabled.
        viewer.binding.leftPanel.moveNextBlockBtn.performClick();
        waitFor(() -> loadedUrl(viewer).contains("/tmp/" + second + ".html?"));
        assertEquals("嵐", viewer.binding.rightPanel.titleText.getText().toString());
        assertTrue(viewer.binding.leftPanel.movePrevBlockBtn.isEnabled());
        assertFalse(viewer.binding.leftPanel.moveNextBlockBtn.isEnabled());
    }
}

/*
 * Puts the ApiStub server in the logged-in state: start brings the server up on the apiHost port,
 * resets it, clears cookies and process statics, and logs the starting account in through
 * LoginModel, waiting for its EventBus answer. call and novel then post straight to that server
 * with the cookies the login left in CookieManager, so they act as the same user outside any
 * screen.
 */
package jp.co.cyvalia.novel_manage;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import de.greenrobot.event.EventBus;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.LoginRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiStub;
import unnamed.NovelContentInfoModel;

/**
 * Test helper: the stand-in server with the starting account logged in through the app's login
 * model, as the login screen leaves it; and the site's other side (what readers and other pages
 * do) as plain calls with the app's session.
 */
public final class AuthorSession {
    /**
     * Kept across start calls; stop sets it to null so the next start binds a new server.
     */
    public static ApiStub stub;
    /**
     * Static so that the until condition in start and the onEvent methods of the registered
     * instance share it; it is set to null before each login.
     */
    private static Object answer;

    private AuthorSession() {
    }

    /** A fresh server and app, the author logged in. */
    public static void start() throws Exception {
        if (stub == null) {
            stub = ApiStub.start(URI.create(BuildConfig.apiHost).getPort());
        }
        stub.reset();
        // Removing the cookies makes the session set by the login below the only one.
        CookieManager.getInstance().removeAllCookies(null);
        AppStart.providers();
        Context context = RuntimeEnvironment.getApplication();
        LoginRequestParams params = new LoginRequestParams(context);
        params.email = "author@example.com";
        params.citi_pass = "password1";
        answer = null;
        AuthorSession receiver = new AuthorSession();
        // An instance is registered because EventBus delivers to an object's onEvent methods; it
        // is unregistered once any answer has come.
        EventBus.getDefault().register(receiver);
        new LoginModel(context, RequestQueueManager.getInstance().getRequestQueue(context), "AuthorSession").execute(params);
        AppStart.until(() -> answer != null);
        EventBus.getDefault().unregister(receiver);
        // A FailureEvent also ends the wait, so this check turns a refused login into a failed
        // assertion before anything is saved.
        assertTrue(answer instanceof LoginModel.SuccessEvent);
        LoginModel.saveUserInfo(context, (LoginEntity) ((LoginModel.SuccessEvent) answer).getResults());
    }

    public static void stop() {
        stub.stop();
        stub = null;
    }

    public void onEvent(LoginModel.SuccessEvent event) {
        answer = event;
    }

    public void onEvent(LoginModel.FailureEvent event) {
        answer = event;
    }

    /** A call with the app's session; returns result.body. */
    public static JsonObject call(String path, String json) throws Exception {
        // Returns only the body object under result.
        return JsonParser.parseString(send(path, json)).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("body");
    }

    private static String send(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.apiHost + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The cookie header is copied from CookieManager, so the server sees the session that the
        // app's login set.
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(BuildConfig.apiHost));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and blocks until the whole reply has been
        // read.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A new novel of the author that takes comments, as the app reads it. */
    public static NovelContentInfo novel() throws Exception {
        // The raw reply text of the edit call; this local hides the static answer field.
        String answer = send("api/adminCont/contentEdit.json", "{\"citi_cont_id\":0,\"category_id\":101,"
                + "\"title\":\"海辺の町\",\"volume\":2,\"progress\":2,\"r_sitei\":0,\"use_comment\":true}");
        Context context = RuntimeEnvironment.getApplication();
        // The reply goes through the app's NovelContentInfoModel conversion, so the caller gets
        // the entity the app builds from the same JSON.
        return (NovelContentInfo) new NovelContentInfoModel(context, RequestQueueManager.getInstance().getRequestQueue(context),
                "AuthorSession").convertJsonToEntity(new JSONObject(answer));
    }
}

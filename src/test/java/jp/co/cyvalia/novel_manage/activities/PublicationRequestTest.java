package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** E-book publication requests from the side menu of the novels list, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublicationRequestTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /** The novels list, then the side menu's publication request row. */
    private static PublicationRequestActivity fromMenu() throws Exception {
        ActivityController<ContentsListActivity> start = Robolectric.buildActivity(ContentsListActivity.class).setup();
        ContentsListActivity list = start.get();
        ListView menu = list.getListView();
        // The row is the header count plus the enum's ordinal, as in PrizeTest, so the click
        // follows the order of SideMenuOrder.
        int row = menu.getHeaderViewsCount() + SideMenuOrder.PUBLICATION_REQUEST.ordinal();
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // the list is left behind; its timed topics check is no part of these jobs
        start.pause().stop().destroy();
        PublicationRequestActivity screen = Robolectric.buildActivity(PublicationRequestActivity.class, intent).setup().get();
        // Waits until the list data has arrived, so callers can read rows at once.
        AppStart.until(() -> screen.publishContentsList != null);
        return screen;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list so its rows exist; a position outside them has no view
        // holder, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        // Idles first so a dialog that was posted is shown; returns null if no alert dialog has
        // appeared.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The form of a published novel's row, opened from the list. */
    private static PublicationWebViewActivity form() throws Exception {
        // As the only novel, the published one sits at position 1, just after the header row.
        PrizeTest.novel("公開中の話", true);
        PublicationRequestActivity screen = fromMenu();
        // The click only records the form's intent; the form activity is built from it.
        row(screen.binding.recyclerView, 1).findViewById(R.id.writing_button).performClick();
        return Robolectric.buildActivity(PublicationWebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** The author's part in the page: the form sent with the session. */
    private static void submit(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        // Sends the cookie the app's CookieManager holds for apiHost, so the post belongs to the
        // app's logged-in session.
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(BuildConfig.apiHost));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Only the status is checked; the list screen must reload to show the request.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void theListShowsEachNovelsStateAndARequestSentFromItsFormIsShown() throws Exception {
        int id = PrizeTest.novel("公開中の話", true);
        PrizeTest.novel("下書きの話", false);
        PublicationRequestActivity screen = fromMenu();
        RecyclerView list = screen.binding.recyclerView;
        // A header row plus the two novels; the draft, created later, comes first at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        View draft = row(list, 1);
        assertEquals("下書きの話", ((TextView) draft.findViewById(R.id.content_title)).getText().toString());
        // A draft has no form to open; its state button explains why instead.
        assertEquals(View.GONE, draft.findViewById(R.id.writing_button).getVisibility());
        draft.findViewById(R.id.state_button).performClick();
        assertEquals("公開中のエピソードがありません。", shadowOf(dialog()).getMessage().toString());

        row(list, 2).findViewById(R.id.writing_button).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublicationWebViewActivity.class.getName(), form.getComponent().getClassName());
        String url = form.getStringExtra("url");
        // The form URL is apiHost plus the publishEntryFirst path and the novel id, e.g.
        // ".../publishEntryFirst/1/".
        assertEquals(BuildConfig.apiHost + "api/adminCont/publishEntryFirst/" + id + "/", url);
        submit(url, "agree=1");

        // Reloads through the menu and waits until the refreshed data shows publish_info.enabled
        // false for the published novel; its state button then reports the request as sent.
        shadowOf(screen).clickMenuItem(R.id.action_reload);
        AppStart.until(() -> !screen.publishContentsList.getFromList(1).publish_info.enabled);
        row(list, 2).findViewById(R.id.state_button).performClick();
        assertEquals("出版申請済みです。", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void theFormsLoginCommandShowsTheMessageThenTheLoginScreen() throws Exception {
        PublicationWebViewActivity page = form();
        WebView view = page.findViewById(R.id.webview);
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "native://backToPUblishEntryTopWithLogin?ログインしてください。"));
        AlertDialog dialog = dialog();
        assertEquals("ログインしてください。", shadowOf(dialog).getMessage().toString());
        // The positive button opens the login screen with startFromLoginController set and
        // finishes the form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(NovelManageLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("startFromLoginController", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingALoadedFormAsksFirst() throws Exception {
        PublicationWebViewActivity page = form();
        WebView view = page.findViewById(R.id.webview);
        // Reports the page as finished loading, so leaving the form now asks for confirmation; the
        // screen stays open until the positive button.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        page.finishByBack();
        AlertDialog dialog = dialog();
        assertEquals(page.getString(R.string.publication_request_title), shadowOf(dialog).getMessage().toString());
        assertFalse(page.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPdfLinkOpensTheDocumentViewer() throws Exception {
        PublicationWebViewActivity page = form();
        WebView view = page.findViewById(R.id.webview);
        String pdf = BuildConfig.apiHost + "docs/terms.pdf";
        // A PDF link is passed to DocumentWebViewActivity, which loads a page whose URL ends with
        // the PDF's address as its url parameter.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, pdf));
        Intent document = shadowOf(page).getNextStartedActivity();
        assertEquals(DocumentWebViewActivity.class.getName(), document.getComponent().getClassName());
        DocumentWebViewActivity viewer = Robolectric.buildActivity(DocumentWebViewActivity.class, document).setup().get();
        assertTrue(shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("&url=" + pdf));
    }
}

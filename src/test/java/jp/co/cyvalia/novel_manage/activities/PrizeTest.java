/*
 * Tests the contest screens under Robolectric: the tabs of PrizeActivity for entry, results and
 * history, plus PrizeEntryActivity. They are reached from the side menu of the novels list or from
 * a deep link. AuthorSession opens a logged-in session before each test and is stopped once after
 * the class. novel() and entered() use that session to seed novels and to read entry state from
 * the server without going through the UI. Loading is awaited with AppStart.until, and
 * RecyclerView rows are produced by an explicit measure and layout before they are read. novel()
 * is reused by PublicationRequestTest.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrizeHistoryFragment;
import unnamed.PrizeResultsFragment;
import unnamed.WebContPrizeEntryFragment;

/** The contest screens from the side menu of the novels list, against the stand-in's contest. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {

    /**
     * The session is started before every test but stopped only once, after the last.
     */
    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /** A novel of the author, with a published episode or none; returns its id. */
    static int novel(String title, boolean published) throws Exception {
        // Id 0 creates a new novel with these fixed fields; the id the server assigned is
        // returned.
        int id = AuthorSession.call("api/adminCont/contentEdit.json", "{\"citi_cont_id\":0,\"category_id\":101,\"title\":\""
                + title + "\",\"volume\":2,\"progress\":2,\"r_sitei\":0,\"use_comment\":true}")
                .getAsJsonObject("novel_content_info").get("citi_cont_id").getAsInt();
        // A novel made without a published episode is the case the screens show as "no published
        // episode".
        if (published) {
            // Content block id 0 creates a new episode, and open_public publishes it.
            AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + id
                    + ",\"content_block_id\":0,\"title\":\"第一話\",\"text\":\"本文\",\"open_public\":true}");
        }
        return id;
    }

    /**
     * Looks the novel up in the accepting-entry list and returns its prize_entry_info.enabled
     * flag.
     */
    private static boolean entered(int id) throws Exception {
        for (var row : AuthorSession.call("api/adminContPrize/acceptingEntry/allPubList.json", "{}").getAsJsonArray("content_info_list")) {
            JsonObject content = row.getAsJsonObject();
            if (content.getAsJsonObject("content_info").get("citi_cont_id").getAsInt() == id) {
                return content.getAsJsonObject("prize_entry_info").get("enabled").getAsBoolean();
            }
        }
        // A novel missing from the list fails the test rather than reading as not entered.
        throw new AssertionError("no novel " + id);
    }

    private static PrizeActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(PrizeActivity.class, intent).setup().get();
    }

    /** The novels list, then the side menu's contest row. */
    private static PrizeActivity fromMenu() {
        ActivityController<ContentsListActivity> start = Robolectric.buildActivity(ContentsListActivity.class).setup();
        ContentsListActivity list = start.get();
        ListView menu = list.getListView();
        // The row is the header count plus the enum's ordinal, so the click follows the order of
        // SideMenuOrder. If WEB_CONT_PRIZE moves in the enum, the clicked row moves with it.
        int row = menu.getHeaderViewsCount() + SideMenuOrder.WEB_CONT_PRIZE.ordinal();
        // A fresh row view from the adapter is passed, and the row index serves as both position
        // and id.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        // Under Robolectric the click only records the intent; open() builds the activity from it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        // the list is left behind; its timed topics check is no part of these jobs
        start.pause().stop().destroy();
        return open(intent);
    }

    private static WebContPrizeEntryFragment entries(PrizeActivity screen) throws Exception {
        // Lets the ViewPager attach its fragments before they are searched.
        ShadowLooper.idleMainLooper();
        // findFirst().get() throws if the entry tab has not been attached.
        WebContPrizeEntryFragment tab = (WebContPrizeEntryFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebContPrizeEntryFragment).findFirst().get();
        // The entry data and the contest image URL arrive separately, so the test waits for both.
        AppStart.until(() -> tab.entryEntity != null && tab.imageUrl != null);
        return tab;
    }

    private static View row(RecyclerView list, int position) {
        // An unattached RecyclerView creates no rows until measured and laid out. A 480 by 4000
        // box is tall enough for the rows these tests read. A position outside the laid-out rows
        // has no view holder, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        ShadowLooper.idleMainLooper();
        // Reads the standard android.R.id.message view of the newest dialog, once the looper has
        // shown it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theEntryTabShowsTheContestWithItsImageAndMyNovelsWithTheirState() throws Exception {
        novel("下書きの話", false);
        // Created after the draft, so it is listed before it.
        novel("公開中の話", true);
        WebContPrizeEntryFragment tab = entries(fromMenu());
        assertTrue(tab.imageUrl.endsWith("images/prize"));
        RecyclerView list = tab.recyclerView;
        // the contest's image and term, the entry header, then the novels, newest first
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("2024年6月1日〜6月30日", text(row(list, 0), R.id.item_body));
        // The contest row's action opens the contest page through an intent whose data ends with
        // "api/pages/prize/".
        row(list, 0).findViewById(R.id.item_action).performClick();
        assertTrue(shadowOf(tab.requireActivity()).getNextStartedActivity().getData().toString().endsWith("api/pages/prize/"));

        // Position 2 is the first novel row, the published one: it can be entered and shows no
        // message.
        View open = row(list, 2);
        assertEquals("公開中の話", text(open, R.id.content_title));
        assertEquals(View.VISIBLE, open.findViewById(R.id.entry_button).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.item_message).getVisibility());
        // The draft cannot be entered; tapping its message explains why in a dialog.
        View draft = row(list, 3);
        assertEquals(View.GONE, draft.findViewById(R.id.entry_button).getVisibility());
        draft.findViewById(R.id.item_message).performClick();
        assertEquals("公開中のエピソードがありません。", dialogMessage());
    }

    @Test
    public void aNovelIsEnteredOnceTheContractIsAgreedTo() throws Exception {
        int id = novel("公開中の話", true);
        PrizeActivity screen = fromMenu();
        WebContPrizeEntryFragment tab = entries(screen);
        // The entry button starts PrizeEntryActivity for a result; the test builds that activity
        // from the recorded intent.
        row(tab.recyclerView, 2).findViewById(R.id.entry_button).performClick();
        Intent entryIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        PrizeEntryActivity entry = Robolectric.buildActivity(PrizeEntryActivity.class, entryIntent).setup().get();
        // On the entry screen, the contract row is at position 2.
        View contract = row(entry.binding.recyclerView, 2);
        assertEquals("応募作品の二次利用について、規約に同意のうえ応募してください。", text(contract, R.id.contract_notes));
        contract.findViewById(R.id.contract_link).performClick();
        assertTrue(shadowOf(entry).getNextStartedActivity().getData().toString().endsWith("api/pages/prizeContract/"));

        // Without agreement the entry is refused with a dialog, the screen stays open and the
        // server still shows the novel as not entered.
        contract.findViewById(R.id.entry_button).performClick();
        assertEquals(entry.getString(R.string.prize_contract_not_agreed), dialogMessage());
        assertFalse(entry.isFinishing());
        assertFalse(entered(id));

        contract.findViewById(R.id.contract_agree).performClick();
        assertTrue(((CheckBox) contract.findViewById(R.id.contract_agree)).isChecked());
        // Once agreed, the entry is sent and the screen finishes when the server has answered.
        contract.findViewById(R.id.entry_button).performClick();
        AppStart.until(entry::isFinishing);
        assertTrue(entered(id));

        // Returns the entry screen's result to the contest screen as the system would, so the row
        // switches to a cancel button.
        shadowOf(screen).receiveResult(entryIntent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        View row = row(tab.recyclerView, 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_button).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.entry_button).getVisibility());
    }

    @Test
    public void anEntryIsWithdrawn() throws Exception {
        int id = novel("公開中の話", true);
        // The novel is entered through the API, so the tab opens with it already entered.
        AuthorSession.call("api/adminContPrize/entry.json", "{\"citi_cont_id\":" + id + ",\"enabled\":true}");
        WebContPrizeEntryFragment tab = entries(fromMenu());
        row(tab.recyclerView, 2).findViewById(R.id.cancel_button).performClick();
        // Waits for the tab's own data for its only novel to show the withdrawal; the server and
        // the row must then agree.
        AppStart.until(() -> !tab.entryEntity.getFromList(0).prize_entry_info.enabled);
        assertFalse(entered(id));
        assertEquals(View.VISIBLE, row(tab.recyclerView, 2).findViewById(R.id.entry_button).getVisibility());
    }

    @Test
    public void theResultsTabRanksTheEntries() throws Exception {
        int id = novel("公開中の話", true);
        AuthorSession.call("api/adminContPrize/entry.json", "{\"citi_cont_id\":" + id + ",\"enabled\":true}");
        PrizeActivity screen = fromMenu();
        // Page 1 of the pager holds the results tab; idling lets it attach and start loading.
        screen.binding.contentBinding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        PrizeResultsFragment tab = (PrizeResultsFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrizeResultsFragment).findFirst().get();
        AppStart.until(() -> tab.openEntity != null);
        // Two rows: the contest title and the single ranked entry.
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
        assertEquals("初夏の短編コンテスト（2024年6月1日〜6月30日）", text(row(tab.recyclerView, 0), R.id.item_title));
        // Each entry row shows the novel's title, its rank and its points.
        assertEquals("公開中の話　1位　0pt", text(row(tab.recyclerView, 1), R.id.item_title));
    }

    @Test
    public void theHistoryDeepLinkOpensThePastResults() throws Exception {
        int id = novel("公開中の話", true);
        AuthorSession.call("api/adminContPrize/entry.json", "{\"citi_cont_id\":" + id + ",\"enabled\":true}");
        // The novels list receives the deep link and starts PrizeActivity, which opens on page 2,
        // the history tab.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("novelmanage://webContPrizeHistory"));
        ActivityController<ContentsListActivity> list = Robolectric.buildActivity(ContentsListActivity.class, link).setup();
        // The list only forwards the link; it is torn down before the contest screen is built.
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop().destroy();
        PrizeActivity screen = open(next);
        assertEquals(2, screen.binding.contentBinding.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper();
        PrizeHistoryFragment tab = (PrizeHistoryFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrizeHistoryFragment).findFirst().get();
        AppStart.until(() -> tab.historyEntity != null);
        // the year, the contest, then its entries
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());
        assertEquals("2024年", text(row(tab.recyclerView, 0), R.id.item_title));
        assertEquals("公開中の話　1位　0pt", text(row(tab.recyclerView, 2), R.id.item_title));
    }
}

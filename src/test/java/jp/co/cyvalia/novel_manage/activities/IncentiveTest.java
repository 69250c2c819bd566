package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;
import jp.co.cyvalia.novel_manage.views.tutorial.TutorialView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IncentiveDetailFragment;
import unnamed.IncentiveHistoryFragment;
import unnamed.IncentivePagerAdapter;
import unnamed.IncentiveProspectiveFragment;
import unnamed.IncentiveSummaryFragment;
import unnamed.IncentiveWebFragment;
import unnamed.ItemViewHolder;

/** The incentive tabs from the side menu of the novels list, against the stand-in's score ledger. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /** The novels list, then the side menu's incentive row. */
    private static IncentiveActivity fromMenu() {
        ActivityController<ContentsListActivity> start = Robolectric.buildActivity(ContentsListActivity.class).setup();
        ContentsListActivity list = start.get();
        ListView menu = list.getListView();
        // ListView positions count header views first, so the menu row sits at the header count
        // plus the INCENTIVE ordinal; this holds only while the menu follows SideMenuOrder.
        int row = menu.getHeaderViewsCount() + SideMenuOrder.INCENTIVE.ordinal();
        // Position and id are both the row index; the view is taken from the menu's own adapter.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // the list is left behind; its timed topics check is no part of these jobs
        start.pause().stop().destroy();
        // Built from the captured intent, so the screen is opened the way the menu opens it.
        return Robolectric.buildActivity(IncentiveActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 480 by 4000 size is tall enough for every row in these tests to be bound; rows
        // off the laid-out area would have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Lays the list out on every call, so it can be used right after the data arrives.
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstTabChartsEachScoreTargetAndItsDetailOpensTheChartScreen() throws Exception {
        IncentiveActivity screen = fromMenu();
        IncentivePagerAdapter tabs = (IncentivePagerAdapter) screen.binding.appBar.viewPager.getAdapter();
        // The tab switches before its data arrives, so both the fragment type and its loaded
        // entity are awaited.
        AppStart.until(() -> tabs.currentFragment instanceof IncentiveProspectiveFragment
                && ((IncentiveProspectiveFragment) tabs.currentFragment).prospectiveEntity != null);
        IncentiveProspectiveFragment charts = (IncentiveProspectiveFragment) tabs.currentFragment;
        // the total, then the novels' master category
        assertEquals(2, charts.recyclerView.getAdapter().getItemCount());
        ItemViewHolder novels = (ItemViewHolder) laidOut(charts.recyclerView).findViewHolderForAdapterPosition(1);
        assertEquals("小説", novels.binding.titleTextView.getText().toString());
        // The category's chart uses a top of 500.
        assertEquals(500f, novels.binding.lineChartView.getMaximumViewport().top, 0f);

        // The detail button starts the chart screen as a plain activity, not for a result.
        novels.binding.detailButton.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        IncentiveDetailActivity chart = Robolectric.buildActivity(IncentiveDetailActivity.class, detail).setup().get();
        IncentiveDetailFragment fragment = (IncentiveDetailFragment) chart.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("小説", fragment.binding.chartItemBinding.titleTextView.getText().toString());
        // The detail lists seven days for the novels category.
        assertEquals(7, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theTutorialShowsOnTheFirstVisitOnly() throws Exception {
        IncentiveActivity first = fromMenu();
        ShadowLooper.idleMainLooper();
        assertTrue(first.binding.contentContainer.getChildAt(0) instanceof TutorialView);
        // A second visit in the same test no longer adds the tutorial, so the first visit is
        // remembered across screen instances.
        IncentiveActivity second = fromMenu();
        ShadowLooper.idleMainLooper();
        assertEquals(0, second.binding.contentContainer.getChildCount());
    }

    @Test
    public void theSummaryTabShowsTheScoresAndWhichNovelsEarnThem() throws Exception {
        // Called only for its effect, with its result unused; the summary's third row then names a
        // novel as out of scoring.
        AuthorSession.novel();
        IncentiveActivity screen = fromMenu();
        // Tab 1 is the summary; the pager loads it only once selected.
        screen.binding.appBar.viewPager.setCurrentItem(1);
        IncentivePagerAdapter tabs = (IncentivePagerAdapter) screen.binding.appBar.viewPager.getAdapter();
        AppStart.until(() -> tabs.currentFragment instanceof IncentiveSummaryFragment
                && ((IncentiveSummaryFragment) tabs.currentFragment).summaryEntity != null);
        RecyclerView rows = ((IncentiveSummaryFragment) tabs.currentFragment).recyclerView;
        // Three rows: the held score, yesterday's score, and one row for the novel.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("保有スコア　130pt", text(rows, 0, R.id.item_title));
        assertEquals("昨日の獲得スコア　120pt", text(rows, 1, R.id.item_title));
        assertEquals("海辺の町：スコア対象外", text(rows, 2, R.id.item_title));
    }

    @Test
    public void theHistoryDeepLinkOpensTheHistoryAndAUseOffersItsMailAgain() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("novelmanage://incentiveHistory"));
        // The list receives the deep link and starts the incentive screen directly; it is
        // destroyed once that intent is captured.
        ActivityController<ContentsListActivity> list = Robolectric.buildActivity(ContentsListActivity.class, link).setup();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop().destroy();
        IncentiveActivity screen = Robolectric.buildActivity(IncentiveActivity.class, next).setup().get();
        IncentivePagerAdapter tabs = (IncentivePagerAdapter) screen.binding.appBar.viewPager.getAdapter();
        AppStart.until(() -> tabs.currentFragment instanceof IncentiveHistoryFragment
                && ((IncentiveHistoryFragment) tabs.currentFragment).historyEntity != null);
        RecyclerView rows = ((IncentiveHistoryFragment) tabs.currentFragment).recyclerView;
        // the header, then the four lines of the ledger, newest first
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(text(rows, 0, R.id.item_title).startsWith("保有スコア　130pt\n"));
        assertTrue(text(rows, 1, R.id.item_incentive_score_history_text).endsWith("作品閲覧　120pt"));
        View gain = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_incentive_score_history_reissue);
        // Gain rows hide the reissue button; it shows only on the oldest line, at position 4.
        assertEquals(View.GONE, gain.getVisibility());

        View reissue = rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_incentive_score_history_reissue);
        assertEquals(View.VISIBLE, reissue.getVisibility());
        reissue.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(IncentiveMailReissueActivity.class.getName(), page.getComponent().getClassName());
        // The reissue button opens the mail reissue page with its URL as the "url" extra.
        assertTrue(page.getStringExtra("url").endsWith("api/incentive/mailReissue/4/"));

        // the reissue page's link to the payee page; that page closed by its back-to-top reloads it
        IncentiveMailReissueActivity reissuePage = Robolectric.buildActivity(IncentiveMailReissueActivity.class, page).setup().get();
        WebView view = reissuePage.findViewById(R.id.webview);
        // Returning false still starts the payee page for a result, which the next line picks up.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "native://payee-info"));
        Intent payee = shadowOf(reissuePage).getNextStartedActivityForResult().intent;
        assertTrue(payee.getStringExtra("url").endsWith("api/incentive/payeeInfo/"));
        IncentiveWebViewActivity payeePage = Robolectric.buildActivity(IncentiveWebViewActivity.class, payee).setup().get();
        WebView payeeView = payeePage.findViewById(R.id.webview);
        // Back-to-top finishes the payee page with RESULT_FIRST_USER.
        shadowOf(payeeView).getWebViewClient().shouldOverrideUrlLoading(payeeView, "native://backToIncentiveTop");
        assertTrue(payeePage.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(payeePage).getResultCode());
        shadowOf(reissuePage).receiveResult(payee, Activity.RESULT_FIRST_USER, null);
        // Handing that result to the reissue page makes it reload once.
        assertEquals(1, shadowOf(view).getReloadInvocations());
    }

    @Test
    public void thePayeePagesErrorClosesItAsBackToTopDoes() throws Exception {
        // Built straight from createIntent with a payee URL, without the incentive screen.
        Intent payee = IncentiveWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://localhost/api/incentive/payeeInfo/");
        IncentiveWebViewActivity page = Robolectric.buildActivity(IncentiveWebViewActivity.class, payee).setup().get();
        WebView view = page.findViewById(R.id.webview);
        // The text after the '?' is the message the dialog shows.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "native://showErrorWithBackToIncentiveTop?ログインしてください。");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ログインしてください。", shadowOf(dialog).getMessage().toString());
        // Confirming closes the page with the same RESULT_FIRST_USER that back-to-top gives.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(page).getResultCode());
    }

    @Test
    public void thePayeeTabShowsThePayeePageAndItsBackToTopReturnsToIt() throws Exception {
        IncentiveActivity screen = fromMenu();
        // Tab 3 is the payee web page; it has no entity, so only the fragment type is awaited.
        screen.binding.appBar.viewPager.setCurrentItem(3);
        IncentivePagerAdapter tabs = (IncentivePagerAdapter) screen.binding.appBar.viewPager.getAdapter();
        AppStart.until(() -> tabs.currentFragment instanceof IncentiveWebFragment);
        WebView page = ((IncentiveWebFragment) tabs.currentFragment).webView;
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("api/incentive/payeeInfo/"));

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://backToIncentiveTop");
        // Inside the tab, back-to-top clears the history and loads the payee URL again instead of
        // finishing.
        assertTrue(shadowOf(page).wasClearHistoryCalled());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("api/incentive/payeeInfo/"));

        // back closes the first visit's tutorial, then steps back to the first page, then leaves
        shadowOf(page).pushEntryToHistory(IncentiveWebFragment.PAYEE_INFO_URL);
        shadowOf(page).pushEntryToHistory(IncentiveWebFragment.PAYEE_INFO_URL + "?step=2");
        shadowOf(page).pushEntryToHistory(IncentiveWebFragment.PAYEE_INFO_URL + "?step=3");
        screen.onBackPressed();
        // The first back goes to the tutorial, so the page does not go back.
        assertEquals(0, shadowOf(page).getGoBackInvocations());
        screen.onBackPressed();
        // One press adds two go-backs, walking from "?step=3" to the first entry rather than one
        // step.
        assertEquals(2, shadowOf(page).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // With the page at its first entry, back leaves the screen.
        assertTrue(screen.isFinishing());
    }
}

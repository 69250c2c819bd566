/*
 * Opens NotificationsActivity through the side menu after an AuthorSession starts, and checks its
 * two tabs: DetailFragment and TopicsListFragment, each filled once its topicsEntity has loaded.
 * tab() finds a tab's fragment by type, and row() lays out a RecyclerView so that its rows can be
 * clicked. The tests follow the read state kept in preferences under SharedPrefsKeys.Topics, which
 * is set when a topic's page finishes loading or when the screen is paused with the topics tab
 * showing.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.SideMenu;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DetailFragment;
import unnamed.TopicsListFragment;

/** The notifications screen from the side menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /**
     * Returns the first attached fragment of the type, and fails the test with an AssertionError
     * if there is none.
     */
    private static <T extends Fragment> T tab(NotificationsActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Without measure and layout the list has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTabsListTheTopicsAndATopicOpensItsPage() throws Exception {
        NotificationsActivity screen = SideMenu.<NotificationsActivity>open(SideMenuOrder.TOPICS).get();
        DetailFragment manage = tab(screen, DetailFragment.class);
        AppStart.until(() -> manage.topicsEntity != null);
        assertEquals(2, manage.recyclerView.getAdapter().getItemCount());

        // Page 1 is the topics tab; idling lets the page change settle before the tab is looked
        // up.
        screen.binding.contentBinding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        TopicsListFragment topics = tab(screen, TopicsListFragment.class);
        AppStart.until(() -> topics.topicsEntity != null);
        assertEquals(3, topics.recyclerView.getAdapter().getItemCount());
        View first = row(topics.recyclerView, 0);
        // Row 0 is topic 3, as the url below shows, and it starts with its unread marker visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.topics_yet_read).getVisibility());

        first.performClick();
        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NotificationWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BuildConfig.apiHost + "api/topix/detail/3/", page.getStringExtra("url"));
        // the page read, the topic is marked read
        NotificationWebViewActivity web = Robolectric.buildActivity(NotificationWebViewActivity.class, page).setup().get();
        // The callback is called directly, because the test's WebView never finishes loading a
        // page; this marks topic 3 as read and sets the page's result.
        web.onWebViewPageFinished(web.findViewById(R.id.webview), page.getStringExtra("url"));
        shadowOf(screen).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(TopicsModel.getHasReadTopicsFromPrefs(SharedPrefsKeys.Topics.class, screen).contains("3"));
        // row() lays the list out again, so the holder shows the state after the result.
        assertEquals(View.GONE, row(topics.recyclerView, 0).findViewById(R.id.topics_yet_read).getVisibility());

        // Row 1 of the management tab opens manageDetail/1 with a plain start rather than a start
        // for a result.
        row(manage.recyclerView, 1).performClick();
        assertEquals(BuildConfig.apiHost + "api/topix/manageDetail/1/",
                shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void topicsSeenInTheirTabAreMarkedReadWhenTheScreenIsLeft() throws Exception {
        ActivityController<NotificationsActivity> controller = SideMenu.open(SideMenuOrder.TOPICS);
        NotificationsActivity screen = controller.get();
        TopicsListFragment topics = tab(screen, TopicsListFragment.class);
        AppStart.until(() -> topics.topicsEntity != null);
        assertEquals(3, TopicsModel.getNotYetReadTopicsNum(SharedPrefsKeys.Topics.class, screen));
        // All 3 topics stay unread through a pause and resume while the first tab is showing.
        controller.pause().resume();
        assertEquals(3, TopicsModel.getNotYetReadTopicsNum(SharedPrefsKeys.Topics.class, screen));

        screen.binding.contentBinding.viewPager.setCurrentItem(1);
        // Pausing with the topics tab current marks all 3 read, so the unread count drops to 0.
        controller.pause();
        assertEquals(0, TopicsModel.getNotYetReadTopicsNum(SharedPrefsKeys.Topics.class, screen));
    }
}

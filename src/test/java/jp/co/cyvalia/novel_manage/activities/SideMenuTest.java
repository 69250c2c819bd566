/*
 * Checks navigation from the side menu of AbstractSideMenuActivity screens. The header of
 * ContentsListActivity shows the pen name and opens MyProfileActivity. tap clicks a SideMenuOrder
 * row by position and returns the intent it started, and every screen opened this way must mark
 * its own row as checked. Leaving another screen for the novel list finishes that screen, while
 * the list itself stays alive.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuActivity;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The side menu of the logged-in screens: its header and each row open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    private static Intent tap(AbstractSideMenuActivity screen, SideMenuOrder row) {
        ListView menu = screen.getListView();
        // Row position is header count plus enum ordinal, so SideMenuOrder's order must match the
        // list's rows; with one header, ordinal 2 is position 3.
        int position = menu.getHeaderViewsCount() + row.ordinal();
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        // Consumes the next started intent; null comes back if the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenAndTheHeaderTheProfile() {
        ContentsListActivity list = Robolectric.buildActivity(ContentsListActivity.class).setup().get();
        assertEquals("山田 文子", list.sideMenuHeader.username.getText().toString());
        list.sideMenuHeader.getRoot().performClick();
        assertEquals(MyProfileActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        for (SideMenuOrder row : SideMenuOrder.values()) {
            // The list's own row is tapped from the settings screen at the end instead.
            if (row == SideMenuOrder.CONTENTS_LIST) {
                continue;
            }
            Intent intent = tap(list, row);
            assertEquals(row.activity().getName(), intent.getComponent().getClassName());
            AbstractSideMenuActivity screen = (AbstractSideMenuActivity)
                    Robolectric.buildActivity(row.activity(), intent).setup().get();
            // The opened screen checks the row at the same header-offset position it was reached
            // through.
            assertEquals(screen.getListView().getHeaderViewsCount() + row.ordinal(),
                    screen.getListView().getCheckedItemPosition());
        }
        // the list stays below the others; another screen gives way to the one it opens
        assertFalse(list.isFinishing());
        SettingsMenuActivity settings = Robolectric.buildActivity(SettingsMenuActivity.class).setup().get();
        assertEquals(ContentsListActivity.class.getName(), tap(settings, SideMenuOrder.CONTENTS_LIST).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}

package jp.co.cyvalia.novel_manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: a screen as the author reaches it from the novels list (where the app's start
 * leads once logged in) through the side menu row of that screen.
 */
public final class SideMenu {
    private SideMenu() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(SideMenuOrder row) {
        ActivityController<ContentsListActivity> start = Robolectric.buildActivity(ContentsListActivity.class).setup();
        ContentsListActivity list = start.get();
        ListView menu = list.getListView();
        menu.performItemClick(null, row.ordinal() + menu.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // the list goes, with its topics timer, so its dialogs don't come up over the screen
        start.pause().stop().destroy();
        assertEquals(row.activity().getName(), intent.getComponent().getClassName());
        return (ActivityController<T>) Robolectric.buildActivity(row.activity(), intent).setup();
    }
}

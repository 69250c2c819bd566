/*
 * Defines the side menu entries in declaration order. Each entry ties a target activity class to a
 * title string and two drawable icons, one used on and one used off. getOrdinalByClass turns an
 * activity class back into that position, so inserting or moving a constant shifts every later
 * index.
 */
package jp.co.cyvalia.novel_manage.models.data;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.DiaryListActivity;
import jp.co.cyvalia.novel_manage.activities.IncentiveActivity;
import jp.co.cyvalia.novel_manage.activities.MemoEditListActivity;
import jp.co.cyvalia.novel_manage.activities.NotificationsActivity;
import jp.co.cyvalia.novel_manage.activities.PrizeActivity;
import jp.co.cyvalia.novel_manage.activities.PublicationRequestActivity;
import jp.co.cyvalia.novel_manage.activities.setting.SettingsMenuActivity;

public enum SideMenuOrder {

    CONTENTS_LIST(ContentsListActivity.class,
            R.string.sidemenu_to_contents_list,
            R.drawable.drawer_contents,
            R.drawable.drawer_contents_off),
    DIARY(DiaryListActivity.class,
            R.string.sidemenu_to_diary_article_list,
            R.drawable.drawer_diary,
            R.drawable.drawer_diary_off),
    INCENTIVE(IncentiveActivity.class,
            R.string.sidemenu_to_incentive,
            R.drawable.drawer_incentive,
            R.drawable.drawer_incentive_off),
    WEB_CONT_PRIZE(PrizeActivity.class,
            R.string.sidemenu_to_web_cont_prize,
            R.drawable.drawer_prize,
            R.drawable.drawer_prize_off),
    PUBLICATION_REQUEST(PublicationRequestActivity.class,
            R.string.sidemenu_to_publication_request, R.drawable.drawer_denshikanka,
            R.drawable.drawer_denshikanka_off),
    TOPICS(NotificationsActivity.class,
            R.string.sidemenu_to_notifications,
            R.drawable.drawer_topics, R.drawable.drawer_topics_off),
    MEMO(MemoEditListActivity.class,
            R.string.sidemenu_to_memo,
            R.drawable.drawer_memo,
            R.drawable.drawer_memo_off),
    SETTINGS(SettingsMenuActivity.class,
            R.string.sidemenu_to_settings,
            R.drawable.drawer_settings,
            R.drawable.drawer_settings_off);

    /**
     * Raw Class type, compared with equals in getOrdinalByClass, so only the exact class listed
     * here matches; a subclass does not.
     */
    private Class activity;
    private int titleRes;
    private int iconRes;
    private int offIconRes;

    SideMenuOrder(Class activity, int titleRes, int iconRes, int offIconRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.offIconRes = offIconRes;
    }

    public Class activity() {
        return activity;
    }
    public int iconRes() {
        return iconRes;
    }
    public int offIconRes() {
        return offIconRes;
    }
    public int titleRes() {
        return titleRes;
    }
    /**
     * Scans values() in order and returns the ordinal of the first entry whose activity equals the
     * argument. For example, MemoEditListActivity.class gives 6 and SettingsMenuActivity.class
     * gives 7.
     */
    public static int getOrdinalByClass(Class activity) {
        for (SideMenuOrder order : SideMenuOrder.values()) {
            if (order.activity().equals(activity)) {
                return order.ordinal();
            }
        }
        // An unlisted class, or null (equals(null) is false), falls back to 0. That is the same
        // value CONTENTS_LIST returns, so a caller cannot tell a miss from the first entry.
        return 0;
    }
}

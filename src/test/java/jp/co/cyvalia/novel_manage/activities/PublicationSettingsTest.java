/*
 * Exercises the publication settings screen end to end against the server that AuthorSession talks
 * to. Each test creates blocks with block and opens ContentsManagementActivity through manage. It
 * then starts PublicationSettingsActivity with settings, from the intent the management screen's
 * menu fires, and taps rows, picks items in the status dialog and presses the action button
 * through save. Results are checked in each row's statusCd, in the dialogs the screen shows, and
 * in the server's block_info read back by stored. row and dialog idle the main looper first, so
 * views and dialogs posted by earlier clicks exist before they are looked up.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.JsonObject;

import java.util.Calendar;

import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NovelChapterAdapter;

/** Publishing, scheduling and unpublishing episodes from the novel's management screen. */
@RunWith(RobolectricTestRunner.class)
public class PublicationSettingsTest {

    /**
     * Reassigned in logIn before every test, so each test works on the novel AuthorSession returns
     * after its own start.
     */
    private NovelContentInfo novel;

    /**
     * Runs once after all tests of the class, while start runs before each one.
     */
    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
        novel = AuthorSession.novel();
    }

    private int block(String json) throws Exception {
        // The fragment must be bare JSON members with no braces or leading comma:
        // "\"title\":\"一\"" becomes {"citi_cont_id":N,"title":"一"}. The id of the new block is
        // returned so later blocks can refer to it.
        return AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel.citi_cont_id + "," + json + "}")
                .get("create_content_block_id").getAsInt();
    }

    /** The episode's block_info as the server holds it. */
    private JsonObject stored(int chapter, int index) throws Exception {
        // Walks novel_content_info, then chapter_info_list[chapter], then block_info_list[index];
        // an index past the end makes the Gson get throw rather than return null.
        return AuthorSession.call("api/adminCont/contentInfo.json", "{\"citi_cont_id\":" + novel.citi_cont_id + "}")
                .getAsJsonObject("novel_content_info").getAsJsonArray("chapter_info_list").get(chapter).getAsJsonObject()
                .getAsJsonObject("chapter_info").getAsJsonArray("block_info_list").get(index).getAsJsonObject()
                .getAsJsonObject("block_info");
    }

    private ContentsManagementActivity manage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novel.citi_cont_id);
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // The list adapter is still absent straight after setup, so the helper waits for it before
        // any test looks at rows.
        AppStart.until(() -> screen.binding.recyclerView.getAdapter() != null);
        return screen;
    }

    private PublicationSettingsActivity settings(ContentsManagementActivity screen) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_publishSetting);
        // peek leaves the intent queued, so a later getNextStartedActivityForResult can still take
        // it and hand the settings screen's result back to the management screen.
        Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PublicationSettingsActivity settings = Robolectric.buildActivity(PublicationSettingsActivity.class, intent).setup().get();
        // Lets the freshly set up screen run its posted work so the recycler view has laid out its
        // rows.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static NovelChapterAdapter.ChapterViewHolder row(PublicationSettingsActivity settings, int position) {
        ShadowLooper.idleMainLooper();
        // Returns null for a position that is not laid out; in these tests position 0 holds no
        // episode, so the first episode sits at 1.
        return (NovelChapterAdapter.ChapterViewHolder) settings.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void save(PublicationSettingsActivity settings) {
        // Pushes pending data-binding values into the views so the click sees the state the row
        // taps produced.
        settings.binding.executePendingBindings();
        settings.binding.actionButton.performClick();
    }

    @Test
    public void episodesArePublishedScheduledAndUnpublished() throws Exception {
        block("\"title\":\"一\",\"text\":\"いち\"");
        block("\"title\":\"二\",\"text\":\"に\"");
        block("\"title\":\"三\",\"text\":\"さん\",\"open_public\":true");
        ContentsManagementActivity screen = manage();
        PublicationSettingsActivity settings = settings(screen);
        assertEquals("一", row(settings, 1).binding.publishStatus.getText().toString());

        row(settings, 1).binding.rootLayout.performClick();
        // Item 0 publishes at once: the first episode is later stored with public_state 1.
        shadowOf(dialog()).clickOnItem(0);
        row(settings, 2).binding.rootLayout.performClick();
        // Item 1 asks for a reservation time and opens the date picker dialog read below.
        shadowOf(dialog()).clickOnItem(1);
        DatePicker date = dialog().findViewById(R.id.date_picker);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Confirms tomorrow's date; the second row then carries statusCd 2, and the server stores
        // public_state 2 with reservation_time in seconds.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single tap on the third episode, created with open_public true, picks no dialog item,
        // yet it is stored afterwards with public_state 3.
        row(settings, 3).binding.rootLayout.performClick();
        assertEquals(2, row(settings, 2).binding.publicationStatusSwitch.statusCd);
        save(settings);
        // Saving is asynchronous; the screen finishes only after the save completes.
        AppStart.until(settings::isFinishing);

        // Delivers the settings screen's result to the management screen, whose in-memory content
        // info then shows the new state.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(1, screen.contentInfo.chapter_info_list.get(0).chapter_info.block_info_list.get(0).block_info.public_state);
        assertEquals(1, stored(0, 0).get("public_state").getAsInt());
        JsonObject scheduled = stored(0, 1);
        assertEquals(2, scheduled.get("public_state").getAsInt());
        // Seconds are compared with a leeway of 3600, since only the date is set in the picker,
        // not the time of day.
        assertEquals(tomorrow.getTimeInMillis() / 1000, scheduled.get("reservation_time").getAsLong(), 3600);
        assertEquals(3, stored(0, 2).get("public_state").getAsInt());
    }

    @Test
    public void aPastReservationTimeIsRefused() throws Exception {
        block("\"title\":\"一\",\"text\":\"いち\"");
        PublicationSettingsActivity settings = settings(manage());
        row(settings, 1).binding.rootLayout.performClick();
        // Item 1 again leads to a reservation, this time given straight to onDateTimeSet rather
        // than through the pickers.
        shadowOf(dialog()).clickOnItem(1);

        // an earlier day: the screen itself refuses it
        Calendar now = Calendar.getInstance();
        settings.onDateTimeSet(new DatePicker(settings), new TimePicker(settings), now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), 0);
        assertEquals(settings.getString(R.string.publication_past_reservation_time), shadowOf(dialog()).getMessage().toString());
        // The refused time leaves the row at statusCd 3, its state before any change.
        assertEquals(3, row(settings, 1).binding.publicationStatusSwitch.statusCd);

        // this very minute passes the screen's check, but it is over when the server gets it
        now = Calendar.getInstance();
        settings.onDateTimeSet(new DatePicker(settings), new TimePicker(settings), now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // A time in the current minute passes the screen's check and turns the row to statusCd 2.
        assertEquals(2, row(settings, 1).binding.publicationStatusSwitch.statusCd);
        save(settings);
        // Waits for the server's refusal message; String.valueOf turns a missing message into
        // "null" instead of throwing.
        AppStart.until(() -> "予約日時が過去のため予約できません。".equals(String.valueOf(shadowOf(dialog()).getMessage())));
        // The server stored nothing: the episode keeps public_state 3.
        assertEquals(3, stored(0, 0).get("public_state").getAsInt());
        // No result intent is set, so a failed save hands nothing back to the management screen.
        assertNull(shadowOf(settings).getResultIntent());
    }

    @Test
    public void aChapterGoneFromTheServerBringsItsList() throws Exception {
        // is_chapter makes this block a chapter; its id is then passed as content_block_id to put
        // the episode under it.
        int chapter = block("\"title\":\"第一章\",\"is_chapter\":true");
        int episode = block("\"content_block_id\":" + chapter + ",\"title\":\"一\",\"text\":\"いち\"");
        PublicationSettingsActivity settings = settings(manage());
        // meanwhile the chapter is deleted elsewhere; its episode stays
        AuthorSession.call("api/adminCont/blockEdit.json", "{\"citi_cont_id\":" + novel.citi_cont_id
                + ",\"chapter_info_list\":[{\"chapter_info\":{\"block_info_list\":[{\"block_info\":{\"content_block_id\":"
                + episode + "}}]}}]}");

        // Position 2 is the episode under the chapter before the reload.
        row(settings, 2).binding.rootLayout.performClick();
        shadowOf(dialog()).clickOnItem(0);
        save(settings);
        // After the failed save the screen reloads; the test waits for the single chapter the
        // server now holds.
        AppStart.until(() -> settings.novelContentInfo.chapter_info_list.size() == 1);
        assertEquals("エピソードが見つかりません。削除された可能性があります。", shadowOf(dialog()).getMessage().toString());
        // The reloaded list has two items and the episode now sits at position 1, which the retry
        // below relies on.
        assertEquals(2, settings.adapter.getItemCount());
        assertEquals(3, stored(0, 0).get("public_state").getAsInt());

        // The same publish choice on the reloaded row now succeeds, and the server stores
        // public_state 1.
        row(settings, 1).binding.rootLayout.performClick();
        shadowOf(dialog()).clickOnItem(0);
        save(settings);
        AppStart.until(settings::isFinishing);
        assertEquals(1, stored(0, 0).get("public_state").getAsInt());
    }
}

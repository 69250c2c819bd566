/*
 * Drives a novel's management screen and its chapter settings screens under Robolectric, checking
 * each chapter change on screen and in the server's chapter list. Before each test, logIn starts a
 * session and takes its novel; the server is stopped once after all tests. Screens are chained by
 * hand: open builds the screen a launcher last started for a result, and back returns the finished
 * screen's result code and intent to its launcher. Each open must therefore be matched by a later
 * back, in that order, after the opened screen is finishing.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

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
import org.robolectric.util.ReflectionHelpers;

import unnamed.ChapterListAdapter;

/** A novel's chapters from its management screen: added, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    /**
     * The session's novel for the current test, set again by logIn before each test; every helper
     * builds its intents and requests from its citi_cont_id.
     */
    private NovelContentInfo novel;

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests of the class, while start is called again before each test.
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
        novel = AuthorSession.novel();
    }

    /**
     * Builds the management screen for the session's novel through create, start and resume, then
     * waits until its list has an adapter.
     */
    private ContentsManagementActivity manage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novel.citi_cont_id);
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // Callers read and cast the adapter straight away, so without this wait they could see
        // null.
        AppStart.until(() -> screen.binding.recyclerView.getAdapter() != null);
        return screen;
    }

    /**
     * Creates a chapter on the server before any screen loads and returns its
     * create_content_block_id; the title is put into the JSON as is, so it must contain no quote
     * or backslash.
     */
    private int chapter(String title) throws Exception {
        return AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel.citi_cont_id
                + ",\"title\":\"" + title + "\",\"is_chapter\":true}").get("create_content_block_id").getAsInt();
    }

    /**
     * Reads chapter_info_list from the contentInfo endpoint, which is the server-side view that
     * the assertions compare with the screen.
     */
    private JsonArray chapters() throws Exception {
        return AuthorSession.call("api/adminCont/contentInfo.json", "{\"citi_cont_id\":" + novel.citi_cont_id + "}")
                .getAsJsonObject("novel_content_info").getAsJsonArray("chapter_info_list");
    }

    /**
     * A fresh novel's list already holds one entry (aChapterTitleMustFitTheLimits expects a size
     * of 1), so chapters the tests add start at index 1.
     */
    private static String title(JsonArray chapters, int index) {
        return chapters.get(index).getAsJsonObject().getAsJsonObject("chapter_info").get("title").getAsString();
    }

    /** The screen the last launcher started, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // peek leaves the start queued, so that back can later take it with
        // getNextStartedActivityForResult and match the result to it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void back(Activity to, Activity from) {
        // Takes the launcher's queued start, so each back consumes exactly one earlier
        // start-for-result from that launcher.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Back from the chapter list: the first press closes its one-time tutorial. */
    private static void leave(SettingsChaptersActivity settings) {
        settings.onBackPressed();
        settings.onBackPressed();
        // The screen is finishing only after both presses, so one press is not enough.
        assertEquals(true, settings.isFinishing());
    }

    @Test
    public void aChapterIsAddedAndListed() throws Exception {
        ContentsManagementActivity screen = manage();
        // The settings menu item starts SettingsChaptersActivity for a result, and open then
        // builds that screen.
        shadowOf(screen).clickMenuItem(R.id.action_settings_chapters);
        SettingsChaptersActivity settings = open(screen, SettingsChaptersActivity.class);
        // With no chapters listed yet, submit starts disabled; the test checks below that it turns
        // on once a chapter appears.
        assertEquals(false, settings.binding.submitButton.isEnabled());
        settings.binding.addButton.performClick();
        NewChapterActivity add = open(settings, NewChapterActivity.class);
        add.binding.titleEditText.setText("第一章");
        add.binding.confirmButton.performClick();
        // The add request completes asynchronously, so its result is handed back only once the
        // screen is finishing.
        AppStart.until(add::isFinishing);
        back(settings, add);
        assertEquals(1, settings.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(true, settings.binding.submitButton.isEnabled());

        leave(settings);
        back(screen, settings);
        ChapterListAdapter list = (ChapterListAdapter) screen.binding.recyclerView.getAdapter();
        // Two rows: the novel's first entry plus the new chapter, which is why the title is read
        // at index 1 on screen and on the server.
        assertEquals(2, list.getItemCount());
        assertEquals("第一章", screen.contentInfo.chapter_info_list.get(1).chapter_info.title);
        assertEquals("第一章", title(chapters(), 1));
    }

    @Test
    public void aChapterIsRenamedFromTheManagementList() throws Exception {
        // Created before the screen loads, so the first load lists it at position 1.
        chapter("序章");
        ContentsManagementActivity screen = manage();
        // Runs the pending layout so that a view holder exists at position 1.
        ShadowLooper.idleMainLooper();
        ((ChapterListAdapter.ChapterViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(1))
                .binding.itemLayout.performClick();
        NewChapterActivity rename = open(screen, NewChapterActivity.class);
        assertEquals("序章", rename.binding.titleEditText.getText().toString());
        rename.binding.titleEditText.setText("はじまり");
        rename.binding.confirmButton.performClick();
        AppStart.until(rename::isFinishing);

        back(screen, rename);
        // getChapterTitle looks the title up by the row's content_block_id, so the lookup is
        // checked as well as the row.
        assertEquals("はじまり", screen.contentInfo.chapter_info_list.getChapterTitle(screen.contentInfo.chapter_info_list.get(1).chapter_info.content_block_id));
        assertEquals("はじまり", title(chapters(), 1));
    }

    @Test
    public void aChapterTitleMustFitTheLimits() throws Exception {
        // Built directly with the citiContId extra instead of through the settings screen, because
        // only the validation is under test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewChapterActivity.class)
                .putExtra("citiContId", novel.citi_cont_id);
        NewChapterActivity add = Robolectric.buildActivity(NewChapterActivity.class, intent).setup().get();
        // 101 copies of one character, one more than the 100 allowed, made by replacing the nul
        // chars of a fresh char array.
        add.binding.titleEditText.setText(new String(new char[101]).replace('\0', '章'));
        add.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(add.getString(R.string.input_error_length, add.getString(R.string.chapter_title), 1, 100),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The server still has only its first entry, so the over-long title was never created.
        assertEquals(1, chapters().size());
    }

    @Test
    public void aDeletedChapterLeavesItsEpisodesInPlace() throws Exception {
        // The id is kept so that an episode can be created under this chapter through
        // content_block_id.
        int gone = chapter("消す章");
        chapter("残す章");
        AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel.citi_cont_id
                + ",\"content_block_id\":" + gone + ",\"title\":\"話\",\"text\":\"本文\"}");
        ContentsManagementActivity screen = manage();
        shadowOf(screen).clickMenuItem(R.id.action_settings_chapters);
        SettingsChaptersActivity settings = open(screen, SettingsChaptersActivity.class);
        settings.binding.submitButton.performClick();
        SettingsChaptersEditActivity edit = open(settings, SettingsChaptersEditActivity.class);
        // Both created chapters must be loaded before the swipe targets row 0, the first one
        // created.
        AppStart.until(() -> edit.adapter.getItemCount() == 2);
        // the swipe goes to the first touch helper on the list, as a finger's would
        RecyclerView list = edit.binding.recyclerView;
        ShadowLooper.idleMainLooper();
        // Reads the private mCallback field of the ItemTouchHelper, which the list holds as item
        // decoration 0.
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        swipe.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        edit.binding.submitButton.performClick();
        AppStart.until(edit::isFinishing);
        back(settings, edit);
        // Only the kept chapter remains in the settings list.
        assertEquals(1, settings.binding.recyclerView.getAdapter().getItemCount());

        leave(settings);
        back(screen, settings);
        JsonArray chapters = chapters();
        // Two entries are left: the novel's first entry and the kept chapter.
        assertEquals(2, chapters.size());
        assertEquals("残す章", title(chapters, 1));
        // The deleted chapter's one episode now sits under entry 0, both on the server and on
        // screen.
        assertEquals(1, chapters.get(0).getAsJsonObject().getAsJsonObject("chapter_info").getAsJsonArray("block_info_list").size());
        assertEquals(1, screen.contentInfo.chapter_info_list.get(0).chapter_info.block_info_list.size());
    }
}

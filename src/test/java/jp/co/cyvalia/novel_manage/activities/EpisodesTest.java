/*
 * Tests that drive the novel management screens with Robolectric, where a session is started
 * before each test and stopped once after the class. Each flow builds an activity from the intent
 * the previous screen recorded as started, fills its views, and hands its result back with
 * receiveResult as the system would. The tests then check both the screen and the data read back
 * through the JSON API helpers. Every helper uses the novel field, which logIn reassigns before
 * each test, so the helpers only work after setup. Background work is awaited with AppStart.until;
 * posted UI work and dialogs are flushed by idling the main looper.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

import jp.co.cyvalia.commonlibrary.BuildConfig;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.content.CreateContentBlockActivity;
import jp.co.cyvalia.novel_manage.activities.content.EditContentBlockActivity;
import jp.co.cyvalia.novel_manage.fragments.contents.BlockTextEditFragment;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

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
import org.robolectric.shadows.ShadowWebView;

import unnamed.ChapterListAdapter;

/** Writing, editing, previewing and reordering a novel's episodes from its management screen. */
@RunWith(RobolectricTestRunner.class)
public class EpisodesTest {

    /**
     * The novel whose citi_cont_id every intent and API request here carries; reassigned before
     * each test, so no test sees another's value.
     */
    private NovelContentInfo novel;

    @AfterClass
    public static void stopServer() {
        // Runs once after the whole class, while logIn starts a session before every test.
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
        // Read after start so the novel comes from the session this test just started.
        novel = AuthorSession.novel();
    }

    /** The novel's management screen as the novels list opens it, loaded. */
    private ContentsManagementActivity manage() throws Exception {
        // The intent carries only the citi_cont_id extra, the same key the novels list puts on the
        // intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novel.citi_cont_id);
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // setup returns before the content info has loaded; the adapter appears only once it is
        // bound, and rows read before then would not exist.
        AppStart.until(() -> screen.binding.recyclerView.getAdapter() != null);
        return screen;
    }

    /** An episode written earlier (in no chapter); returns its id. */
    private int episode(String title, String text, boolean published) throws Exception {
        // Title and text are spliced into the JSON as they stand, so callers pass only strings
        // with no quotes, backslashes or line breaks; the new block's id comes from the
        // create_content_block_id field.
        return AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel.citi_cont_id
                + ",\"title\":\"" + title + "\",\"text\":\"" + text + "\",\"open_public\":" + published + "}")
                .get("create_content_block_id").getAsInt();
    }

    /** The episodes outside chapters as the server holds them. */
    private JsonArray blocks() throws Exception {
        // Entry 0 of chapter_info_list is taken as the episodes outside any chapter; this holds
        // because no test here creates a chapter.
        return AuthorSession.call("api/adminCont/contentInfo.json", "{\"citi_cont_id\":" + novel.citi_cont_id + "}")
                .getAsJsonObject("novel_content_info").getAsJsonArray("chapter_info_list").get(0).getAsJsonObject()
                .getAsJsonObject("chapter_info").getAsJsonArray("block_info_list");
    }

    private static JsonObject info(JsonArray blocks, int index) {
        // Each element of a block list wraps its fields in a block_info object, which this
        // unwraps.
        return blocks.get(index).getAsJsonObject().getAsJsonObject("block_info");
    }

    private String text(int blockId) throws Exception {
        // Asks for the body with edit set to true and returns its content_text, so a test can
        // check what was saved rather than what the screen holds.
        return AuthorSession.call("api/webCont/contentBlockInfo.json", "{\"content_block_id\":" + blockId + ",\"edit\":true}")
                .getAsJsonObject("content_block_info").get("content_text").getAsString();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Taking the next started-for-result intent consumes it, so a second call sees the
        // following one; the assert fails early if a different screen was opened.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AlertDialog dialog() {
        // Idling first lets a dialog shown from posted work appear; the latest dialog is returned,
        // so a call made when nothing new was shown gets the previous one.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewEpisodeIsWrittenPublishedAndListed() throws Exception {
        ContentsManagementActivity screen = manage();
        screen.binding.floatingButton.performClick();
        // The intent is kept so the editor's result can later be handed back to the screen that
        // started it.
        Intent write = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateContentBlockActivity editor = Robolectric.buildActivity(CreateContentBlockActivity.class, write).setup().get();
        editor.getBinding().blockTitleEdit.setText("第一話");

        editor.getBinding().blockBodyEdit.performClick();
        // The body field does not take typing itself; tapping it starts a separate body editor for
        // a result.
        Intent bodyEdit = shadowOf(editor).getNextStartedActivityForResult().intent;
        BlockTextEditActivity body = Robolectric.buildActivity(BlockTextEditActivity.class, bodyEdit).setup().get();
        BlockTextEditFragment fragment = (BlockTextEditFragment) body.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.binding.editText.setText("港を出た。\n風が吹く。");
        // Back is the body editor's way of handing its text to the caller, which the finishing
        // check and the result passed on below rely on.
        body.onBackPressed();
        assertTrue(body.isFinishing());
        shadowOf(editor).receiveResult(bodyEdit, shadowOf(body).getResultCode(), shadowOf(body).getResultIntent());
        assertEquals("港を出た。\n風が吹く。", editor.getBinding().blockBodyEdit.getText().toString());
        // Ten, not eleven: "港を出た。" and "風が吹く。" are five characters each, and the line break
        // between them is not counted.
        assertEquals("10", editor.getBinding().bodyLengthText.getText().toString());

        shadowOf(editor).clickMenuItem(R.id.block_save);
        // Saving asks with a list dialog; item 1 is the save-and-publish choice, which the limit
        // test checks by its label.
        shadowOf(dialog()).clickOnItem(1);
        // Saving happens in the background, and the editor finishes only when it is done.
        AppStart.until(editor::isFinishing);

        shadowOf(screen).receiveResult(write, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Idling lets the screen rebind its list after the result before the row is read.
        ShadowLooper.idleMainLooper();
        ChapterListAdapter.ChapterInfoViewHolder row = (ChapterListAdapter.ChapterInfoViewHolder) screen.binding.recyclerView
                .findViewHolderForAdapterPosition(1);
        assertEquals("第一話", row.binding.titleText.getText().toString());
        // the list counts as the editor does
        assertEquals("10文字", row.binding.charCountText.getText().toString());
        // The server side agrees: the only episode outside chapters has public_state 1, which
        // follows from choosing publish.
        assertEquals(1, info(blocks(), 0).get("public_state").getAsInt());
    }

    @Test
    public void anUnsavedEpisodeIsOfferedAgain() throws Exception {
        ActivityController<CreateContentBlockActivity> controller = Robolectric.buildActivity(CreateContentBlockActivity.class,
                CreateContentBlockActivity.createIntent(RuntimeEnvironment.getApplication(), novel)).setup();
        controller.get().getBinding().blockTitleEdit.setText("書きかけ");
        controller.get().setBlockBody("途中まで。");
        // Destroying the editor without saving is what leaves the draft that the list offers again
        // below.
        controller.pause().stop().destroy();

        ContentsListActivity list = Robolectric.buildActivity(ContentsListActivity.class).setup().get();
        // Idling lets the list show its resume offer, which it adds as a dialog fragment under a
        // fixed tag.
        ShadowLooper.idleMainLooper();
        AlertDialog offer = (AlertDialog) ((DialogFragment) list.getFragmentManager()
                .findFragmentByTag("dialog_tag_exist_editing_block_body")).getDialog();
        assertEquals(list.getString(R.string.resume_block_editing_confirm), shadowOf(offer).getMessage().toString());
        // Accepting makes the list open that novel's management screen, which in turn opens the
        // creator with the draft filled in.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent manage = shadowOf(list).getNextStartedActivity();
        assertEquals(novel.citi_cont_id, manage.getIntExtra("citi_cont_id", 0));
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, manage).setup().get();
        CreateContentBlockActivity editor = open(screen, CreateContentBlockActivity.class);
        assertEquals("書きかけ", editor.getBlockTitle());
        assertEquals("途中まで。", editor.getBlockBody());
    }

    @Test
    public void anEpisodeNeedsATitleAndABodyWithinTheLimit() throws Exception {
        CreateContentBlockActivity editor = Robolectric.buildActivity(CreateContentBlockActivity.class,
                CreateContentBlockActivity.createIntent(RuntimeEnvironment.getApplication(), novel)).setup().get();
        // The body is filled but the title is left empty, so saving fails on the title's 1 to 100
        // length rule.
        editor.setBlockBody("本文");
        shadowOf(editor).clickMenuItem(R.id.block_save);
        assertEquals(editor.getString(R.string.input_error_length, editor.getString(R.string.block_title), 1, 100),
                shadowOf(dialog()).getMessage().toString());

        editor.getBinding().blockTitleEdit.setText("長い話");
        // line breaks and spaces are not counted
        editor.setBlockBody(new String(new char[20000]).replace('\0', 'あ') + "\n　 ");
        shadowOf(editor).clickMenuItem(R.id.block_save);
        // Being accepted shows the save choices instead of an error; no item is clicked, so
        // nothing is saved.
        assertEquals(editor.getString(R.string.save_and_publish_btn), shadowOf(dialog()).getItems()[1].toString());
        // One more 'あ' makes 20001 counted characters, just past the limit, so the length error is
        // shown instead.
        editor.setBlockBody(editor.getBlockBody() + "あ");
        shadowOf(editor).clickMenuItem(R.id.block_save);
        assertEquals(editor.getString(R.string.block_body_length_over, 20000, 20000), shadowOf(dialog()).getMessage().toString());
        // None of the attempts reached the server, so the novel has no episodes.
        assertEquals(0, blocks().size());
    }

    @Test
    public void anEpisodeIsEditedFromTheList() throws Exception {
        // Created through the API before the screen opens, so the first load already lists it.
        int id = episode("旅立ち", "港を出た。", true);
        ContentsManagementActivity screen = manage();
        // Idling lays out the rows so the view holder at position 1 exists.
        ShadowLooper.idleMainLooper();
        ((ChapterListAdapter.ChapterInfoViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(1))
                .binding.itemLayout.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        EditContentBlockActivity editor = Robolectric.buildActivity(EditContentBlockActivity.class, edit).setup().get();
        // The editor fetches the body after setup, so the test waits for it rather than reading it
        // at once.
        AppStart.until(() -> "港を出た。".equals(editor.getBlockBody()));
        assertEquals("旅立ち", editor.getBlockTitle());

        editor.getBinding().blockTitleEdit.setText("船出");
        editor.setBlockBody("港を出た。風が強い。");
        shadowOf(editor).clickMenuItem(R.id.block_save);
        // Item 0 saves without the publish choice used in the first test.
        shadowOf(dialog()).clickOnItem(0);
        AppStart.until(editor::isFinishing);

        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The title is checked in the screen's own model, which the result updated, while the body
        // is checked on the server.
        assertEquals("船出", screen.contentInfo.chapter_info_list.getBlockInfo(id).title);
        assertEquals("港を出た。風が強い。", text(id));
    }

    @Test
    public void theEditorsEpisodeIsPreviewed() throws Exception {
        CreateContentBlockActivity editor = Robolectric.buildActivity(CreateContentBlockActivity.class,
                CreateContentBlockActivity.createIntent(RuntimeEnvironment.getApplication(), novel)).setup().get();
        editor.getBinding().blockTitleEdit.setText("第一話");
        editor.setBlockBody("港を出た。");
        shadowOf(editor).clickMenuItem(R.id.preview);
        // The preview opens after background work; peeking waits without consuming the intent that
        // is read next.
        AppStart.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewNovelsBlockViewerActivity.class.getName(), preview.getComponent().getClassName());
        PreviewNovelsBlockViewerActivity viewer = Robolectric.buildActivity(PreviewNovelsBlockViewerActivity.class, preview).setup().get();
        // The body is passed as the message, so a failing run prints the HTML that was built.
        assertTrue(viewer.novelsViewerPreviewBodyBean.body, viewer.novelsViewerPreviewBodyBean.body.contains("<h1>第一話</h1><div>港を出た。</div>"));
        assertEquals("第一話", viewer.binding.rightPanel.titleText.getText().toString());
    }

    @Test
    public void episodesAreReordered() throws Exception {
        // Both are created unpublished and in this order, so the list shows first, then second.
        int first = episode("一", "いち", false);
        int second = episode("二", "に", false);
        ContentsManagementActivity screen = manage();
        shadowOf(screen).clickMenuItem(R.id.action_order_edit);
        Intent order = shadowOf(screen).getNextStartedActivityForResult().intent;
        ContentsListEditActivity edit = Robolectric.buildActivity(ContentsListEditActivity.class, order).setup().get();
        // Moving item 0 to position 1 swaps the two episodes in the order editor before anything
        // is sent.
        edit.adapter.moveItem(0, 1);
        ShadowLooper.idleMainLooper();
        // Clicking the view at adapter position 2 is what makes the order editor save and finish.
        edit.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppStart.until(edit::isFinishing);

        shadowOf(screen).receiveResult(order, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // After the result the screen's model has the second episode first, and the server puts
        // the first at index 1.
        assertEquals(second, screen.contentInfo.chapter_info_list.get(0).chapter_info.block_info_list.get(0).block_info.content_block_id);
        assertEquals(first, info(blocks(), 1).get("content_block_id").getAsInt());
    }

    @Test
    public void theBodyEditorInsertsAPickedStoryImage() throws Exception {
        // The body editor opens with "挿絵:", three characters, and index 0.
        Intent intent = BlockTextEditActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "挿絵:", novel, 0);
        BlockTextEditActivity body = Robolectric.buildActivity(BlockTextEditActivity.class, intent).setup().get();
        BlockTextEditFragment fragment = (BlockTextEditFragment) body.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A selection of 3 puts the cursor after the existing text, which is where the tag goes.
        fragment.binding.editText.setSelection(3);
        fragment.binding.editFooter.openStoryImageList.performClick();
        ShadowWebView page = shadowOf(fragment.storyImageLoader);
        // Opening the image list loads the story image page for this novel into a WebView under
        // the API host.
        assertEquals(BuildConfig.apiHost + "api/adminCont/storyImageList/" + novel.citi_cont_id + "/1/", page.getLastLoadedUrl());

        // the page's link for an image
        Uri link = Uri.parse("native://selectImage?story_image_tag=7");
        // A hand-built request stands for the page following the image's link; the client reads
        // the tag from the link.
        page.getWebViewClient().shouldOverrideUrlLoading(fragment.storyImageLoader, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        fragment.binding.textEditInsertStoryImageBtn.performClick();
        // The tag is inserted as "[image:7]" at the cursor, after the three characters, and
        // inserting hides the image list.
        assertEquals("挿絵:[image:7]", fragment.getText());
        assertEquals(View.GONE, fragment.binding.storyImageList.getVisibility());
    }
}

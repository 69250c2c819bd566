/*
 * Tests TagSettingActivity opened for a result from the novel's management screen. open keeps both
 * that screen and the intent it fired, so a test can deliver the tag screen's result back and
 * check the management screen's content info. Tag changes are checked on screen through tagAdapter
 * and on the server by counting tag_info_list with serverTags.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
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

/** The tag screen as the novel's menu opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TagSettingActivityTest {
    private NovelContentInfo novel;
    private TagSettingActivity screen;

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    /**
     * Kept for the whole test so the tag screen's result can be handed back to the screen that
     * opened it.
     */
    private ContentsManagementActivity manage;
    private Intent opened;

    /** The novel's screen, and the tag screen its menu opens. */
    @Before
    public void open() throws Exception {
        AuthorSession.start();
        novel = AuthorSession.novel();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novel.citi_cont_id);
        manage = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        AppStart.until(() -> manage.contentInfo != null);
        shadowOf(manage).clickMenuItem(jp.co.cyvalia.novel_manage.R.id.action_tagSetting);
        opened = shadowOf(manage).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(TagSettingActivity.class, opened).setup().get();
        // The tag adapter is set some time after setup, so tests start only once it exists.
        AppStart.until(() -> screen.tagAdapter != null);
    }

    private AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private int serverTags() throws Exception {
        return AuthorSession.call("api/adminCont/contentInfo.json", "{\"citi_cont_id\":" + novel.citi_cont_id + "}")
                .getAsJsonObject("novel_content_info").getAsJsonArray("tag_info_list").size();
    }

    @Test
    public void addsATagAndRemovesIt() throws Exception {
        screen.binding.textInput.setText("港町");
        // Typing shows itemList after a delay; submit is pressed only once it is visible.
        AppStart.until(() -> screen.binding.itemList.getVisibility() == View.VISIBLE);
        screen.binding.submitButton.performClick();
        AppStart.until(() -> screen.tagAdapter.getItemCount() == 1);
        assertEquals("港町", screen.tagAdapter.tags.get(0).getTagName());
        assertEquals(1, serverTags());
        // Hands the result to the management screen, whose content info then carries the new tag.
        shadowOf(manage).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("港町", manage.contentInfo.tag_info_list.get(0).getTagName());

        // Lets the list lay out its rows so getChildAt(0) returns the added tag's row.
        ShadowLooper.idleMainLooper();
        screen.binding.secondList.getChildAt(0).findViewById(R.id.delete_tag_button).performClick();
        // Confirms the delete in the dialog the button opens; the server then holds no tag.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> screen.tagAdapter.getItemCount() == 0);
        assertEquals(0, serverTags());
    }

    @Test
    public void anEmptyOrOverLongTagIsRefused() throws Exception {
        // The same length message, for 1 to 20 characters, is expected for both refused inputs.
        String message = screen.getString(R.string.input_error_length, "タグ", 1, 20);
        screen.binding.submitButton.performClick();
        assertEquals(message, shadowOf(dialog()).getMessage().toString());
        // Closes the first refusal before the second try.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // 21 characters, one over the limit of 20.
        screen.binding.textInput.setText("あいうえおかきくけこさしすせそたちつてとな");
        screen.binding.submitButton.performClick();
        assertEquals(message, shadowOf(dialog()).getMessage().toString());
        // Neither refused tag reached the server.
        assertEquals(0, serverTags());
    }
}

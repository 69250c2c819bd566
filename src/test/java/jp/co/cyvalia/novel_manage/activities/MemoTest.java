/*
 * Exercises the memo screens with Robolectric, with an AuthorSession started before each test and
 * stopped once after the class. list() opens MemoEditListActivity through SideMenu. write() drives
 * a MemoTextEditActivity built from the intent the list started, then hands the list RESULT_OK so
 * it reloads. row() lays out the RecyclerView so that view holders exist. The tests cover adding
 * and editing a memo, the editor's empty and length rules, the three messages of the delete menu,
 * and the recovery of an unsaved memo from the novels list.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.SideMenu;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MemoListAdapter;

/** The memos kept on the device, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class MemoTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    private static MemoEditListActivity list() {
        return SideMenu.<MemoEditListActivity>open(SideMenuOrder.MEMO).get();
    }

    private static MemoListAdapter memos(MemoEditListActivity list) {
        // The list's contents are read from the adapter's memoChoices rather than from the views.
        return (MemoListAdapter) list.memoListFragment.binding.memoList.getAdapter();
    }

    private static View row(MemoEditListActivity list, int position) {
        RecyclerView view = list.memoListFragment.binding.memoList;
        // A RecyclerView creates no view holders until it is measured and laid out; the fixed 480
        // by 2000 bounds leave room for the few rows these tests add, and a position outside them
        // gives null and then a NullPointerException on itemView.
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Writes a memo in the editor the intent opens and saves it; returns the list's result. */
    private static void write(MemoEditListActivity list, Intent editor, String text) {
        MemoTextEditActivity edit = Robolectric.buildActivity(MemoTextEditActivity.class, editor).setup().get();
        edit.textEditFragment.binding.editText.setText(text);
        edit.binding.button.performClick();
        // The editor must report OK itself before its result is handed to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not deliver the editor's result on its own; passing the same intent
        // lets receiveResult match the request the list made.
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, null);
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the main looper, so idling runs it before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialog() {
        // Dialogs shown through posted work only exist after the looper is idled.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aMemoIsWrittenListedAndEditedInPlace() {
        MemoEditListActivity list = list();
        // With no memos, the empty-list text is shown.
        assertEquals(View.VISIBLE, list.memoListFragment.binding.noDataText.getVisibility());
        list.binding.addButton.performClick();
        write(list, shadowOf(list).getNextStartedActivityForResult().intent, "次の章の構想");
        assertEquals(1, memos(list).getItemCount());
        assertEquals("次の章の構想", memos(list).memoChoices.get(0).memo.memoText);

        row(list, 0).findViewById(R.id.memo_item).performClick();
        Intent editor = shadowOf(list).getNextStartedActivityForResult().intent;
        // Tapping a row opens the editor with that memo's text in the first_insert_text extra.
        assertEquals("次の章の構想", editor.getStringExtra("first_insert_text"));
        write(list, editor, "次の章の構想を練り直す");
        // Still one item after the save, so an edit replaces the memo instead of adding one.
        assertEquals(1, memos(list).getItemCount());
        assertEquals("次の章の構想を練り直す", memos(list).memoChoices.get(0).memo.memoText);

        // an edit left and returned to before it is saved still saves in place
        row(list, 0).findViewById(R.id.memo_item).performClick();
        editor = shadowOf(list).getNextStartedActivityForResult().intent;
        // Kept as a controller so that the editor's lifecycle can be driven before the save.
        ActivityController<MemoTextEditActivity> edit = Robolectric.buildActivity(MemoTextEditActivity.class, editor).setup();
        edit.get().textEditFragment.binding.editText.setText("三稿");
        edit.pause().resume();
        edit.get().binding.button.performClick();
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, null);
        assertEquals(1, memos(list).getItemCount());
        assertEquals("三稿", memos(list).memoChoices.get(0).memo.memoText);
    }

    @Test
    public void theEditorSavesNoEmptyMemoAndTakesAtMostTheMemoLength() {
        // Built with no intent, the editor starts empty and its save button is disabled.
        MemoTextEditActivity edit = Robolectric.buildActivity(MemoTextEditActivity.class).setup().get();
        assertFalse(edit.binding.button.isEnabled());
        // 20001 characters are entered; the button enables, and getText returns only max_text_size
        // characters.
        edit.textEditFragment.binding.editText.setText("あ".repeat(20001));
        assertTrue(edit.binding.button.isEnabled());
        assertEquals(edit.getResources().getInteger(R.integer.max_text_size), edit.textEditFragment.getText().length());
    }

    @Test
    public void theDeleteMenuAsksAndDeletesOnlyTheCheckedMemos() {
        MemoEditListActivity list = list();
        shadowOf(list).clickMenuItem(R.id.action_delete_memo);
        // With no memos, the delete menu shows only the no-data message.
        assertEquals(list.getString(R.string.memo_no_data), shadowOf(dialog()).getMessage().toString());
        for (String text : new String[] {"一つ目", "二つ目"}) {
            list.binding.addButton.performClick();
            write(list, shadowOf(list).getNextStartedActivityForResult().intent, text);
        }
        shadowOf(list).clickMenuItem(R.id.action_delete_memo);
        // With memos but none checked, it asks for a choice instead of deleting.
        assertEquals(list.getString(R.string.memo_select_to_delete), shadowOf(dialog()).getMessage().toString());

        ((CheckBox) row(list, 1).findViewById(R.id.memo_check_box)).setChecked(true);
        shadowOf(list).clickMenuItem(R.id.action_delete_memo);
        AlertDialog confirm = dialog();
        assertEquals(list.getString(R.string.memo_delete_confirm), shadowOf(confirm).getMessage().toString());
        ok(confirm);
        assertEquals(1, memos(list).getItemCount());
        assertEquals("二つ目", memos(list).memoChoices.get(0).memo.memoText);
    }

    @Test
    public void aMemoLeftUnsavedIsKeptAndTheNovelsListOffersIt() {
        ActivityController<MemoTextEditActivity> edit = Robolectric.buildActivity(MemoTextEditActivity.class).setup();
        edit.get().textEditFragment.binding.editText.setText("書きかけ");
        // Paused and stopped without a save, the text is kept as a draft.
        edit.pause().stop();

        ContentsListActivity novels = Robolectric.buildActivity(ContentsListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The offer is a framework DialogFragment, so it is found through getFragmentManager under
        // its tag.
        AlertDialog offer = (AlertDialog) ((DialogFragment) novels.getFragmentManager()
                .findFragmentByTag("dialog_tag_exist_editing_memo")).getDialog();
        assertEquals(novels.getString(R.string.resume_memo_editing_confirm), shadowOf(offer).getMessage().toString());
        ok(offer);
        // OK starts the memo list; a list built from that intent shows the draft as its first
        // memo.
        Intent memos = shadowOf(novels).getNextStartedActivity();
        MemoEditListActivity list = Robolectric.buildActivity(MemoEditListActivity.class, memos).setup().get();
        assertEquals("書きかけ", memos(list).memoChoices.get(0).memo.memoText);
    }
}

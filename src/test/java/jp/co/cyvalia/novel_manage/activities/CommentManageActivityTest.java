/*
 * Exercises the comment management screen's status tabs: approving, rejecting, removing, and
 * writing and deleting a reply. The screen is reached either from the novel's menu or from a
 * manageMenu link handled by the novels list. Each test logs in, takes the session novel's id and
 * adds one reader comment through AuthorSession.stub. Then fromMenu or fromLink sets screen, which
 * tab, row and update all read. A row change follows one order: click the row's button, confirm
 * the dialog, then wait for the tab's list to shrink by exactly one.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import jp.co.cyvalia.commonlibrary.activities.TextEditActivity;
import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.CommentStatus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommentListFragment;
import unnamed.CommentViewHolder;

/** The reader comments of a novel, as the novel's menu or its link opens them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentManageActivityTest {
    /**
     * Id of the session's novel, set again before each test.
     */
    private int novelId;
    /**
     * The screen under test; fromMenu or fromLink must run before any helper that reads it.
     */
    private CommentManageActivity screen;

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void comment() throws Exception {
        AuthorSession.start();
        novelId = AuthorSession.novel().citi_cont_id;
        // Every test starts with this one comment; the spoiler test adds a second one.
        AuthorSession.stub.addReaderComment(novelId, "読者", "続きが楽しみです");
    }

    /** The comment screen as the novel's menu opens it. */
    private void fromMenu() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novelId);
        ContentsManagementActivity manage = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // Waits until the novel's info has loaded before the comment menu item is clicked.
        AppStart.until(() -> manage.contentInfo != null);
        // The menu item starts CommentManageActivity for a result; that intent is then built into
        // screen.
        shadowOf(manage).clickMenuItem(R.id.action_comment_management);
        screen = Robolectric.buildActivity(CommentManageActivity.class,
                shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The comment screen as the link manageMenu?{id}&1 (a push notification's) opens it over the novel's screen. */
    private void fromLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://manageMenu?" + novelId + "&1"))
                .setClass(RuntimeEnvironment.getApplication(), ContentsListActivity.class);
        ActivityController<ContentsListActivity> list = Robolectric.buildActivity(ContentsListActivity.class, link).setup();
        // On this link the list starts the novel's screen for a result, and that screen in turn
        // starts the comment screen.
        Intent manageIntent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        // the list goes, with its topics timer, so its dialogs don't come up over the screens
        list.pause().stop().destroy();
        ContentsManagementActivity manage = Robolectric.buildActivity(ContentsManagementActivity.class, manageIntent).setup().get();
        screen = Robolectric.buildActivity(CommentManageActivity.class,
                shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The tab of one status, shown and loaded. */
    private CommentListFragment tab(CommentStatus status, int rows) throws Exception {
        // Selects the page by the status's ordinal, so the pager's page order has to match the
        // declaration order of CommentStatus.
        screen.binding.viewPager.setCurrentItem(status.ordinal());
        // A one-element array lets the lambda hand the found fragment out.
        CommentListFragment[] found = new CommentListFragment[1];
        AppStart.until(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // Matches on commentStatus rather than on page position; a later match overwrites
                // an earlier one.
                if (fragment instanceof CommentListFragment && ((CommentListFragment) fragment).commentStatus == status) {
                    found[0] = (CommentListFragment) fragment;
                }
            }
            // True only when the list has loaded and holds exactly rows comments, so the wait also
            // covers the fetch.
            return found[0] != null && found[0].commentList != null && found[0].commentList.getListSize() == rows;
        });
        return found[0];
    }

    private CommentViewHolder row(CommentListFragment list) {
        // Flushes pending layout so that child 0 is the first row's current view.
        ShadowLooper.idleMainLooper();
        return (CommentViewHolder) list.recyclerView.getChildViewHolder(list.recyclerView.getChildAt(0));
    }

    private void confirm() {
        // button1 is the positive button of the latest dialog.
        ShadowLooper.idleMainLooper();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
    }

    /** A row's button, confirmed; waits until the row has left the list. */
    private void update(CommentListFragment list, View button) throws Exception {
        // Row count before the click; the wait below needs it to drop by exactly one.
        int rows = list.commentList.getListSize();
        button.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> list.commentList.getListSize() == rows - 1);
    }

    @Test
    public void approvingAPendingCommentAsASpoilerMovesItToTheApprovedTab() throws Exception {
        AuthorSession.stub.addReaderComment(novelId, "読者", "次の話も待っています");
        fromMenu();
        CommentListFragment pending = tab(CommentStatus.PENDING, 2);
        // Marks the first pending comment as a spoiler before it is approved.
        row(pending).netabareCheck.performClick();
        update(pending, row(pending).approveButton);
        assertEquals(screen.getString(R.string.comment_approved), ShadowToast.getTextOfLatestToast());
        // the other pending comment stays, alone, through the next layout
        ShadowLooper.idleMainLooper();
        // After the approval only one pending row is still laid out.
        assertEquals(1, pending.recyclerView.getChildCount());

        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);
        // The approved comment keeps netabare at 1, and its row shows the spoiler label.
        assertEquals(1, approved.commentList.getList().get(0).comment_info.netabare);
        assertEquals(View.VISIBLE, row(approved).netabareLabel.getVisibility());
    }

    @Test
    public void anApprovedCommentIsRejectedThenRemoved() throws Exception {
        fromMenu();
        CommentListFragment pending = tab(CommentStatus.PENDING, 1);
        update(pending, row(pending).approveButton);
        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);
        // On the approved tab, this same button leads to the rejected toast checked next.
        update(approved, row(approved).approveButton);
        assertEquals(screen.getString(R.string.comment_rejected), ShadowToast.getTextOfLatestToast());

        CommentListFragment rejected = tab(CommentStatus.REJECTED, 1);
        // On the rejected tab, rejectButton removes the comment, as the removed toast shows.
        update(rejected, row(rejected).rejectButton);
        assertEquals(screen.getString(R.string.comment_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyIsWrittenSentAndDeleted() throws Exception {
        // Reached through the link this time, so both ways in are covered by the tests.
        fromLink();
        CommentListFragment pending = tab(CommentStatus.PENDING, 1);
        update(pending, row(pending).approveButton);
        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);

        row(approved).replyButton.performClick();
        Intent replyIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CommentReplyActivity reply = Robolectric.buildActivity(CommentReplyActivity.class, replyIntent).setup().get();
        // Tapping the reply field starts TextEditActivity for a result instead of taking text in
        // place.
        reply.binding.replyEdit.performClick();
        Intent editIntent = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(TextEditActivity.class.getName(), editIntent.getComponent().getClassName());
        // the text typed in the editor outlives the editor's being made anew, as on a rotation
        ActivityController<TextEditActivity> editor = Robolectric.buildActivity(TextEditActivity.class, editIntent).setup();
        ((TextEditFragment) editor.get().getSupportFragmentManager().findFragmentById(jp.co.cyvalia.commonlibrary.R.id.list_container))
                .binding.editText.setText("ありがとうございます");
        editor.recreate();
        // Back finishes the editor, and its result is handed to the reply screen on the next line.
        editor.get().onBackPressed();
        shadowOf(reply).receiveResult(editIntent, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());
        reply.binding.replyButton.performClick();
        // replyEntity is set once the reply is ready; the confirmation dialog comes after that.
        AppStart.until(() -> reply.replyEntity != null);
        confirm();
        ShadowLooper.idleMainLooper();
        // Hands the reply screen's result back, so the approved row shows the reply text.
        shadowOf(screen).receiveResult(replyIntent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertEquals("ありがとうございます", row(approved).replyText.getText().toString());

        row(approved).replyDeleteButton.performClick();
        confirm();
        // Waits until the loaded comment no longer carries child_comment_info.
        AppStart.until(() -> approved.commentList.getList().get(0).comment_info.child_comment_info == null);
        assertEquals(View.GONE, row(approved).replyContainer.getVisibility());
        // Checks the server's copy of the comment as well as the screen.
        JsonObject info = AuthorSession.call("api/adminCont/commentList.json",
                "{\"citi_cont_id\":" + approved.contentId + ",\"disp_kind\":1,\"page\":1}")
                .getAsJsonArray("comment_info_list").get(0).getAsJsonObject().getAsJsonObject("comment_info");
        // The reply counts as deleted whether the key is absent or JSON null.
        assertTrue(!info.has("child_comment_info") || info.get("child_comment_info").isJsonNull());
    }
}

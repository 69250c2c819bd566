package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import jp.co.cyvalia.commonlibrary.activities.TextEditActivity;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.CommentStatus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommentListFragment;
import unnamed.CommentViewHolder;

/** The reader comments of a novel, as the novel's menu opens them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentManageActivityTest {
    private CommentManageActivity screen;

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void open() throws Exception {
        AuthorSession.start();
        int novelId = AuthorSession.novel().citi_cont_id;
        AuthorSession.stub.addReaderComment(novelId, "読者", "続きが楽しみです");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentManageActivity.class)
                .putExtra("intent_key_citi_cont_id", novelId);
        screen = Robolectric.buildActivity(CommentManageActivity.class, intent).setup().get();
    }

    /** The tab of one status, shown and loaded. */
    private CommentListFragment tab(CommentStatus status, int rows) throws Exception {
        screen.binding.viewPager.setCurrentItem(status.ordinal());
        CommentListFragment[] found = new CommentListFragment[1];
        AppStart.until(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommentListFragment && ((CommentListFragment) fragment).commentStatus == status) {
                    found[0] = (CommentListFragment) fragment;
                }
            }
            return found[0] != null && found[0].commentList != null && found[0].commentList.getListSize() == rows;
        });
        return found[0];
    }

    private CommentViewHolder row(CommentListFragment list) {
        ShadowLooper.idleMainLooper();
        return (CommentViewHolder) list.recyclerView.getChildViewHolder(list.recyclerView.getChildAt(0));
    }

    private void confirm() {
        ShadowLooper.idleMainLooper();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
    }

    private void confirmSupport() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void approvingAPendingCommentAsASpoilerMovesItToTheApprovedTab() throws Exception {
        CommentListFragment pending = tab(CommentStatus.PENDING, 1);
        row(pending).netabareCheck.performClick();
        row(pending).approveButton.performClick();
        confirmSupport();
        AppStart.until(() -> pending.commentList.getListSize() == 0);
        assertEquals(screen.getString(R.string.comment_approved), ShadowToast.getTextOfLatestToast());

        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);
        assertEquals(1, approved.commentList.getList().get(0).comment_info.netabare);
        assertEquals(View.VISIBLE, row(approved).netabareLabel.getVisibility());
    }

    @Test
    public void anApprovedCommentIsRejectedThenRemoved() throws Exception {
        CommentListFragment pending = tab(CommentStatus.PENDING, 1);
        row(pending).approveButton.performClick();
        confirmSupport();
        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);
        row(approved).approveButton.performClick();
        confirmSupport();
        AppStart.until(() -> approved.commentList.getListSize() == 0);
        assertEquals(screen.getString(R.string.comment_rejected), ShadowToast.getTextOfLatestToast());

        CommentListFragment rejected = tab(CommentStatus.REJECTED, 1);
        row(rejected).rejectButton.performClick();
        confirmSupport();
        AppStart.until(() -> rejected.commentList.getListSize() == 0);
        assertEquals(screen.getString(R.string.comment_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyIsWrittenSentAndDeleted() throws Exception {
        CommentListFragment pending = tab(CommentStatus.PENDING, 1);
        row(pending).approveButton.performClick();
        confirmSupport();
        CommentListFragment approved = tab(CommentStatus.APPROVED, 1);

        row(approved).replyButton.performClick();
        Intent replyIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CommentReplyActivity reply = Robolectric.buildActivity(CommentReplyActivity.class, replyIntent).setup().get();
        reply.binding.replyEdit.performClick();
        Intent editIntent = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(TextEditActivity.class.getName(), editIntent.getComponent().getClassName());
        shadowOf(reply).receiveResult(editIntent, Activity.RESULT_OK,
                new Intent().putExtra(TextEditActivity.INTENT_KEY_RESULT_EDIT_TEXT, "ありがとうございます"));
        reply.binding.replyButton.performClick();
        AppStart.until(() -> reply.replyEntity != null);
        confirm();
        ShadowLooper.idleMainLooper();
        shadowOf(screen).receiveResult(replyIntent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertEquals("ありがとうございます", row(approved).replyText.getText().toString());

        row(approved).replyDeleteButton.performClick();
        confirm();
        AppStart.until(() -> approved.commentList.getList().get(0).comment_info.child_comment_info == null);
        assertEquals(View.GONE, row(approved).replyContainer.getVisibility());
        JsonObject info = AuthorSession.call("api/adminCont/commentList.json",
                "{\"citi_cont_id\":" + approved.contentId + ",\"disp_kind\":1,\"page\":1}")
                .getAsJsonArray("comment_info_list").get(0).getAsJsonObject().getAsJsonObject("comment_info");
        assertTrue(!info.has("child_comment_info") || info.get("child_comment_info").isJsonNull());
    }
}

/*
 * Covers the diary: the article list with paging, posting, editing and deleting articles, and the
 * comments on an article's screen. These are reached from the side menu, by a plain launch, or
 * through a board link on the home screen. Articles and comments are created through the diary
 * endpoints before screens are built, and articles() reads the server's list back for the
 * assertions. Screens are chained by reading one activity's pending start, building the next
 * screen from that intent, and handing its result back with receiveResult. Each test starts a
 * session, and the class stops it once at the end.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.google.gson.JsonArray;

import jp.co.cyvalia.commonlibrary.fragments.textedit.TextEditFragment;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.SideMenuOrder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The diary board jobs from the side menu's diary list or a link, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /**
     * The server's article list with a limit of 20 per call; index 0 holds the newest article.
     */
    private static JsonArray articles() throws Exception {
        return AuthorSession.call("api/diary/articleList.json", "{\"last_article_id\":0,\"limit\":20,\"citi_id\":0}")
                .getAsJsonArray("article_list");
    }

    /** An article written earlier; returns its id. */
    private static int article(String title) throws Exception {
        // The new article's id is read back as index 0 of the list, so no other post may come
        // between these two calls.
        AuthorSession.call("api/diary/articleAdd.json", "{\"title\":\"" + title + "\",\"body\":\"本文\",\"allow_comment\":true}");
        return articles().get(0).getAsJsonObject().getAsJsonObject("article_info").get("article_id").getAsInt();
    }

    private static void comment(int articleId, String body) throws Exception {
        // The body goes into the JSON as is, so it must contain no quote or backslash.
        AuthorSession.call("api/diary/commentAdd.json", "{\"article_id\":" + articleId + ",\"body\":\"" + body + "\"}");
    }

    private static DiaryListActivity list() throws Exception {
        // A null intent gives a plain launch with no extras.
        return list(null);
    }

    private static DiaryListActivity list(Intent intent) throws Exception {
        DiaryListActivity list = Robolectric.buildActivity(DiaryListActivity.class, intent).setup().get();
        // Waits until the adapter exists, because every test reads mAdapter next.
        AppStart.until(() -> list.mAdapter != null);
        return list;
    }

    /** The novels list (the home screen after login), opened by a link or plainly. */
    private static ContentsListActivity home(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsListActivity.class);
        if (link != null) {
            // With a link, the home screen goes on to start the screen the link names; the tests
            // pick that up with getNextStartedActivity.
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return Robolectric.buildActivity(ContentsListActivity.class, intent).setup().get();
    }

    private static DiaryArticleManagementActivity manage(int articleId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryArticleManagementActivity.class)
                .putExtra("intent_key_article_id", articleId);
        // Waits for the adapter, which the tests use to reach the article and its comments.
        DiaryArticleManagementActivity screen = Robolectric.buildActivity(DiaryArticleManagementActivity.class, intent).setup().get();
        AppStart.until(() -> screen.adapter != null);
        return screen;
    }

    private static AlertDialog dialog() {
        // Flushes the main looper first, so that a dialog shown by a posted task is the latest
        // one.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theListShowsMyArticlesNewestFirstAndARowOpensIt() throws Exception {
        article("一日目");
        int second = article("二日目");
        ContentsListActivity home = home(null);
        ListView menu = home.getListView();
        // Side-menu rows follow the SideMenuOrder order, shifted down by the list's header views.
        menu.performItemClick(null, SideMenuOrder.DIARY.ordinal() + menu.getHeaderViewsCount(), 0);
        DiaryListActivity list = list(shadowOf(home).getNextStartedActivity());
        // Three items: two articles plus the footer, as in the paging test.
        assertEquals(3, list.mAdapter.getItemCount());
        assertEquals("二日目", list.mAdapter.articles.get(0).article_info.title);
        ShadowLooper.idleMainLooper();
        // Row 0 is the newest article, second, and the started intent must carry its id.
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DiaryArticleManagementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second, opened.getIntExtra("intent_key_article_id", 0));
    }

    @Test
    public void theListLoadsTheNextPageAtItsEnd() throws Exception {
        // Twenty-one articles, one more than a page of 20, so a second page exists.
        for (int i = 1; i <= 21; i++) {
            article("記事" + i);
        }
        DiaryListActivity list = list();
        // a page of 20, then the footer
        assertEquals(21, list.mAdapter.getItemCount());
        ShadowLooper.idleMainLooper();
        // scrolled to the end again until the first page's answer has set the list waiting
        AppStart.until(() -> {
            list.binding.recyclerView.scrollBy(0, 100_000);
            // Twenty-two items: all 21 articles plus the footer.
            return list.mAdapter.getItemCount() == 22;
        });
        // Index 20 holds the oldest article, posted first, which only the second page brings in.
        assertEquals("記事1", list.mAdapter.articles.get(20).article_info.title);
    }

    @Test
    public void aNewArticleIsPostedAndTheListShowsIt() throws Exception {
        DiaryListActivity list = list();
        list.binding.addButton.performClick();
        Intent write = shadowOf(list).getNextStartedActivityForResult().intent;
        DiaryNewArticleActivity screen = Robolectric.buildActivity(DiaryNewArticleActivity.class, write).setup().get();
        screen.binding.titleInput.setText("海へ行った");
        screen.binding.bodyInput.performClick();
        Intent bodyEdit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DiaryArticleBodyEditActivity.class.getName(), bodyEdit.getComponent().getClassName());
        // Simulates the body editor's result: RESULT_OK with the text under bundle_key_body_text.
        shadowOf(screen).receiveResult(bodyEdit, Activity.RESULT_OK, new Intent().putExtra("bundle_key_body_text", "波が高かった。"));
        // The switch click turns comments on, which allow_comment confirms at the end.
        screen.binding.switchView.performClick();
        shadowOf(screen).clickMenuItem(R.id.action_post_article);
        AppStart.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Passing RESULT_OK back makes the list reload from the server.
        shadowOf(list).receiveResult(write, Activity.RESULT_OK, null);
        // Two items: the new article and the footer.
        AppStart.until(() -> list.mAdapter.getItemCount() == 2);
        assertEquals("海へ行った", list.mAdapter.articles.get(0).article_info.title);
        assertTrue(list.mAdapter.articles.get(0).article_info.allow_comment);
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        // Built with no intent and no title set, so the title stays empty.
        DiaryNewArticleActivity screen = Robolectric.buildActivity(DiaryNewArticleActivity.class).setup().get();
        screen.binding.bodyInput.setText("本文だけ");
        shadowOf(screen).clickMenuItem(R.id.action_post_article);
        // An empty title is refused under the same 1 to 100 length rule, with the field name
        // passed in directly.
        assertEquals(screen.getString(R.string.input_error_length, "タイトル", 1, 100),
                shadowOf(dialog()).getMessage().toString());
        // Nothing reached the server.
        assertEquals(0, articles().size());
    }

    @Test
    public void anArticleIsEditedFromItsScreen() throws Exception {
        // The article is posted on the server first, then its screen is opened by id.
        DiaryArticleManagementActivity screen = manage(article("下書き"));
        shadowOf(screen).clickMenuItem(R.id.action_edit_article);
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        DiaryArticleEditActivity editor = Robolectric.buildActivity(DiaryArticleEditActivity.class, edit).setup().get();
        assertEquals("下書き", editor.binding.titleInput.getText().toString());
        editor.binding.titleInput.setText("清書");
        shadowOf(editor).clickMenuItem(R.id.action_post_article);
        AppStart.until(editor::isFinishing);

        // Only the result code is passed back; the screen refetches, so the new title shows up
        // once that reload lands.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        AppStart.until(() -> "清書".equals(screen.commentListEntity.article_info.title));
        assertEquals("清書", articles().get(0).getAsJsonObject().getAsJsonObject("article_info").get("title").getAsString());
    }

    @Test
    public void aDeletedArticleLeavesTheList() throws Exception {
        article("消す記事");
        DiaryListActivity list = list();
        ShadowLooper.idleMainLooper();
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        // Opened through manage using the id from the started intent, so that the adapter wait
        // applies.
        DiaryArticleManagementActivity screen = manage(opened.getIntExtra("intent_key_article_id", 0));
        shadowOf(screen).clickMenuItem(R.id.action_delete_article);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(screen::isFinishing);

        // The deletion result passed back makes the list drop the row, leaving only the footer.
        shadowOf(list).receiveResult(opened, shadowOf(screen).getResultCode(), null);
        AppStart.until(() -> list.mAdapter.getItemCount() == 1);
        assertEquals(0, articles().size());
    }

    @Test
    public void commentsAreShownNewestFirst() throws Exception {
        int id = article("感想をください");
        comment(id, "はじめの");
        comment(id, "つぎの");
        // the link of a push notification about the comment
        ContentsListActivity home = home("app://board?article=" + id);
        // The home screen forwards the link to the diary list, which in turn starts the article's
        // screen.
        DiaryListActivity list = Robolectric.buildActivity(DiaryListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        DiaryArticleManagementActivity screen = Robolectric.buildActivity(DiaryArticleManagementActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        AppStart.until(() -> screen.adapter != null);
        // header, sort row, two comments, footer
        assertEquals(5, screen.adapter.getItemCount());
        // Index 0 holds the later of the two comments.
        assertEquals("つぎの", screen.commentListEntity.comment_list.get(0).comment_info.body);
    }

    @Test
    public void theAuthorsCommentIsPostedAndShown() throws Exception {
        DiaryArticleManagementActivity screen = manage(article("今日のこと"));
        // The floating button starts the comment form for a result.
        screen.binding.floatingButton.performClick();
        Intent write = shadowOf(screen).getNextStartedActivityForResult().intent;
        DiaryArticleCommentRegisterActivity register = Robolectric.buildActivity(DiaryArticleCommentRegisterActivity.class, write).setup().get();
        // The comment text lives in a TextEditFragment, found by its tag.
        TextEditFragment editor = (TextEditFragment) register.getSupportFragmentManager().findFragmentByTag(TextEditFragment.TAG);
        editor.binding.editText.setText("読んでくれてありがとう");
        // Called directly instead of through a view; it asks for confirmation before posting.
        register.onPostButtonClicked();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(register::isFinishing);

        shadowOf(screen).receiveResult(write, shadowOf(register).getResultCode(), null);
        // comment_count is a string, so the wait compares it with "1" once the reload lands.
        AppStart.until(() -> "1".equals(screen.commentListEntity.comment_count));
        assertEquals("読んでくれてありがとう", screen.commentListEntity.comment_list.get(0).comment_info.body);
    }

    @Test
    public void aDeletedCommentLowersTheCount() throws Exception {
        int id = article("コメント付き");
        comment(id, "消すコメント");
        DiaryArticleManagementActivity screen = manage(id);
        ShadowLooper.idleMainLooper();
        // Child 2 is the first comment row, after the header and the sort row.
        screen.binding.recyclerView.getChildAt(2).findViewById(jp.co.cyvalia.commonlibrary.R.id.comment_delete).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count is read from the adapter's data, which the delete answer refreshes.
        AppStart.until(() -> "0".equals(screen.adapter.diaryComments.comment_count));
        assertEquals(0, screen.adapter.diaryComments.comment_list.size());

        // the article deleted after its comment is still reported as deleted
        shadowOf(screen).clickMenuItem(R.id.action_delete_article);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(screen::isFinishing);
        // The screen's result code after the article deletion is expected to be 2, even though a
        // comment was deleted first.
        assertEquals(2, shadowOf(screen).getResultCode());
    }
}

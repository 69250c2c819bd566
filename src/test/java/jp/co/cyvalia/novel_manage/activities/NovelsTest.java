/*
 * Covers the author's novel screens with Robolectric after an AuthorSession starts before each
 * test: the novels list ContentsListActivity, the three steps of NewNovelActivity,
 * ContentsManagementActivity and its menu, deep links, and the offers to resume unsaved drafts.
 * The step, next, choose, cover, dialog and message helpers drive the UI. chapter, episode and
 * novels call the API directly through AuthorSession.call, to seed data or to check what the
 * server stored. Each list built through start() is recorded in lists and torn down after the
 * test, and most UI steps idle the main looper so that posted work has run before the assertions.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.TopicsModel;
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume;
import jp.co.cyvalia.commonlibrary.properties.CommonAppProperties;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.content.CreateContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChapterListAdapter;
import unnamed.ContentsListAdapter;
import unnamed.NovelInformationFragment;
import unnamed.NovelInformationFragment2;
import unnamed.NovelIntroductionFragment;

/** The my-novels jobs from the novels list, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NovelsTest {

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        AuthorSession.start();
    }

    /** Lists started by a test; their timers are stopped after it. */
    private final List<ActivityController<ContentsListActivity>> lists = new ArrayList<>();

    @After
    public void closeLists() {
        lists.forEach(list -> list.pause().stop().destroy());
    }

    /**
     * A null intent builds the list as a plain launch; deep-link tests pass their link here
     * instead.
     */
    private ActivityController<ContentsListActivity> start(Intent intent) {
        ActivityController<ContentsListActivity> list = Robolectric.buildActivity(ContentsListActivity.class, intent).setup();
        lists.add(list);
        return list;
    }

    private ContentsListActivity list() throws Exception {
        ContentsListActivity list = start(null).get();
        // The adapter is set once the list has loaded, and idling afterwards binds its rows.
        AppStart.until(() -> list.adapter != null);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static JsonArray novels() throws Exception {
        // Reads the server's own record of the author's novels, so the tests check what was
        // stored, not only what the list shows.
        return AuthorSession.call("api/adminCont/contentList.json", "{}").getAsJsonArray("content_info_list");
    }

    private static void picture(OutputStream out) {
        // A 60 by 80 PNG is written to the stream; any decodable image serves the crop screen.
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /**
     * Sets the cover on the information step: a picture taken with the camera or picked from the
     * gallery, cut on the crop screen.
     */
    private static void cover(NewNovelActivity screen, NovelInformationFragment information, boolean camera) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granting the permission before the click lets the button's flow reach the chooser
        // without a permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        information.binding.coverButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent answer = null;
        if (camera) {
            // On the camera path, the chooser's first initial intent is the capture intent; the
            // picture is written to its EXTRA_OUTPUT uri and the result carries no data.
            Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
            try (OutputStream out = context.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture(out);
            }
        } else {
            // On the gallery path, the picture is written to a cache file and its file uri is
            // returned as the result data.
            File file = new File(context.getCacheDir(), "picture.png");
            try (OutputStream out = new FileOutputStream(file)) {
                picture(out);
            }
            answer = new Intent().setData(Uri.fromFile(file));
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, answer);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop intent the screen started is opened in a real UCropActivity.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The third child of the crop screen's root view is clicked, and the cropper's result code
        // and intent are then forwarded to the screen.
        cropScreen.getChildAt(2).performClick();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(NewNovelActivity screen, String tag) {
        // Idling commits the fragment transaction from the previous next() before the lookup by
        // tag; the unchecked cast only fails where the caller assigns the result.
        ShadowLooper.idleMainLooper();
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void next(NewNovelActivity screen) {
        screen.findViewById(R.id.next_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a choice button's dialog and picks the item. */
    private static void choose(NovelInformationFragment information, View button, int item) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The choice dialog is found in the parent fragment manager under
        // NovelInformationFragment's tag.
        DialogFragment dialog = (DialogFragment) information.getParentFragmentManager()
                .findFragmentByTag(NovelInformationFragment.Companion.getTAG());
        ListView items = ((androidx.appcompat.app.AlertDialog) dialog.requireDialog()).getListView();
        // The row view, position and id are all item, so item indexes the dialog's list of
        // choices.
        items.performItemClick(items.getChildAt(item), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewNovelIsCreatedThroughTheStepsAndTheListShowsIt() throws Exception {
        ContentsListActivity list = list();
        // The list starts empty; its reload button is the one that starts the new novel's steps.
        assertEquals(0, list.adapter.getItemCount());
        list.binding.reloadButton.performClick();
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        NewNovelActivity screen = Robolectric.buildActivity(NewNovelActivity.class, create).setup().get();

        NovelInformationFragment2 title = step(screen, NovelInformationFragment2.Companion.getTAG());
        title.binding.titleEditText.setText("港の灯");
        next(screen);
        NovelIntroductionFragment introduction = step(screen, NovelIntroductionFragment.Companion.getTAG());
        introduction.binding.introductionEditText.setText("灯台守の話。");
        next(screen);
        NovelInformationFragment information = step(screen, NovelInformationFragment.Companion.getTAG());
        choose(information, information.binding.categoryButton, 1);
        choose(information, information.binding.volumeButton, 1);
        choose(information, information.binding.progressButton, 0);
        choose(information, information.binding.ratingButton, 0);
        // The steps run in order: title, introduction, then information with four choices and the
        // comment box unticked.
        information.binding.acceptCommentCheckBox.setChecked(false);

        cover(screen, information, false);
        next(screen);
        // The last next saves the novel and finishes the screen with RESULT_OK.
        AppStart.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Handing the result to the list makes it reload until it shows the one new novel.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, null);
        AppStart.until(() -> list.adapter.getItemCount() == 1);
        JsonObject info = novels().get(0).getAsJsonObject().getAsJsonObject("content_info");
        assertEquals("港の灯", info.get("title").getAsString());
        // The stored category name equals item 1 of the category choices picked above.
        assertEquals(information.mCategoryItems[1], info.get("category_name").getAsString());
        // A cover_url containing images/ shows that the cover reached the server.
        assertTrue(info.get("cover_url").getAsString().contains("images/"));
    }

    @Test
    public void theListShowsMyNovelsAndARowOpensItsManagement() throws Exception {
        // AuthorSession.novel() is called before the list is built, and the list then shows one
        // row titled 海辺の町.
        NovelContentInfo novel = AuthorSession.novel();
        ContentsListActivity list = list();
        assertEquals(1, list.adapter.getItemCount());
        ContentsListAdapter.ContentsViewHolder row = (ContentsListAdapter.ContentsViewHolder)
                list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("海辺の町", row.binding.titleText.getText().toString());
        assertEquals(novel.category_name, row.binding.categoryText.getText().toString());
        // The seeded novel is not yet published.
        assertEquals(PublicationStatus.NOT_PUBLISHED.statusCd, row.binding.statusView.statusCd);

        row.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ContentsManagementActivity.class.getName(), opened.getComponent().getClassName());
        // The row opens management with the novel's id in the citi_cont_id extra.
        assertEquals(novel.citi_cont_id, opened.getIntExtra("citi_cont_id", 0));
    }

    private static String message(NewNovelActivity screen, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        String text = ((TextView) dialog.requireDialog().findViewById(android.R.id.message)).getText().toString();
        // Dismissing the dialog lets a later message call find the next dialog under the same tag.
        dialog.dismiss();
        return text;
    }

    @Test
    public void theStepsRefuseAnEmptyTitleATooLongIntroductionAndUnchosenItems() throws Exception {
        NewNovelActivity screen = Robolectric.buildActivity(NewNovelActivity.class).setup().get();
        String titleTag = NovelInformationFragment2.Companion.getTAG();
        NovelInformationFragment2 title = step(screen, titleTag);
        next(screen);
        // An empty title fails the 1 to 100 character rule.
        assertEquals(screen.getString(R.string.input_error_length, "タイトル", 1, 100), message(screen, titleTag));
        title.binding.titleEditText.setText("港の灯");
        next(screen);

        String introductionTag = NovelIntroductionFragment.Companion.getTAG();
        NovelIntroductionFragment introduction = step(screen, introductionTag);
        introduction.binding.introductionEditText.setText("あ".repeat(1001));
        next(screen);
        // 1001 characters break the 0 to 1000 rule; clearing the field passes, since 0 is allowed.
        assertEquals(screen.getString(R.string.input_error_length, "あらすじ", 0, 1000), message(screen, introductionTag));
        introduction.binding.introductionEditText.setText("");
        next(screen);

        String informationTag = NovelInformationFragment.Companion.getTAG();
        step(screen, informationTag);
        next(screen);
        // With nothing chosen, the four missing choices come in one message, one per line.
        assertEquals("カテゴリを選択してください\n長編・短編を選択してください\n執筆状態を選択してください\nR指定を選択してください",
                message(screen, informationTag));
        // No step went through, so the server holds no novel.
        assertEquals(0, novels().size());
    }

    @Test
    public void theTimerLoadsTheTopicsAndShowsTheAgreementDialogTheyCarry() throws Exception {
        ContentsListActivity list = list();
        // The agreement dialog is a framework fragment, found through getFragmentManager; the
        // loaded topics carry dialog id 1.
        AppStart.until(() -> list.getFragmentManager().findFragmentByTag("AgreementDialogFragment") != null);
        assertTrue(TopicsModel.isExistNewTopics(list, SharedPrefsKeys.TopicsManage.class));
        assertEquals(1, list.dialogModel.getDialogInfo().dialog_id);
    }

    @Test
    public void aMemoOrAnEpisodeLeftUnsavedIsOfferedAgain() throws Exception {
        ActivityController<MemoTextEditActivity> memo = Robolectric.buildActivity(MemoTextEditActivity.class).setup();
        memo.get().textEditFragment.binding.editText.setText("書きかけのメモ");
        // Only paused, not stopped, and the draft is already kept for the list to find.
        memo.pause();
        ContentsListActivity list = start(null).get();
        AlertDialog offer = dialog(list, "dialog_tag_exist_editing_memo");
        assertEquals(list.getString(2131755431), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MemoEditListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        NovelContentInfo novel = AuthorSession.novel();
        ActivityController<CreateContentBlockActivity> episode = Robolectric.buildActivity(CreateContentBlockActivity.class,
                CreateContentBlockActivity.Companion.createIntent(list, novel)).setup();
        episode.get().getBinding().blockTitleEdit.setText("書きかけの話");
        episode.pause();
        ContentsListActivity again = start(null).get();
        offer = dialog(again, "dialog_tag_exist_editing_block_body");
        assertEquals(again.getString(2131755370), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent manage = shadowOf(again).getNextStartedActivity();
        assertEquals(novel.citi_cont_id, manage.getIntExtra("citi_cont_id", 0));
        // OK opens management for the novel, which then starts the episode editor again.
        ContentsManagementActivity screen = manage(manage);
        Intent resumed = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateContentBlockActivity.class.getName(), resumed.getComponent().getClassName());
    }

    private static AlertDialog dialog(Activity screen, String tag) {
        ShadowLooper.idleMainLooper();
        // Framework DialogFragment lookup; a tag with no fragment throws a NullPointerException
        // here.
        return (AlertDialog) ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        // Links and expected screens are paired by index.
        String[] links = {"manageMenu?12&1", "myTopics", "board?article=5", "webContPrize", "webContPrizeHistory", "incentiveHistory"};
        Class<?>[] screens = {ContentsManagementActivity.class, NotificationsActivity.class, DiaryListActivity.class,
                PrizeActivity.class, PrizeActivity.class, IncentiveActivity.class};
        Intent[] opened = new Intent[links.length];
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityController<ContentsListActivity> list = null;
        for (int i = 0; i < links.length; i++) {
            // as a push notification's url opens it
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyvalia-novelmanage://" + links[i]))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent is made explicit with the activity the manifest resolves the link to; the
            // first link builds the list, and later ones reach the running list through newIntent.
            link.setClassName(RuntimeEnvironment.getApplication(), packages.resolveActivity(link, 0).activityInfo.name);
            if (list == null) {
                list = start(link);
            } else {
                list.newIntent(link);
            }
            opened[i] = shadowOf(list.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // a novel id that isn't a number opens nothing, nor does the list made anew with its link
        list.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cyvalia-novelmanage://manageMenu?new&1")));
        // Recreating the list makes it handle its current intent again, and still nothing is
        // started.
        list.recreate();
        assertNull(shadowOf(list.get()).getNextStartedActivity());
        // back on the list that the links started, its add button opens the new novel's steps
        list.get().binding.reloadButton.performClick();
        assertEquals(NewNovelActivity.class.getName(),
                shadowOf(list.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // manageMenu?12&1 gives citi_cont_id 12 with the comment flag set, board?article=5 gives
        // article id 5, webContPrize gives tab 0, and the two history links give tab 2.
        assertEquals(12, opened[0].getIntExtra("citi_cont_id", 0));
        assertTrue(opened[0].getBooleanExtra("isLaunchCommentManage", false));
        assertEquals(5, opened[2].getIntExtra("intent_key_diary_article_id", 0));
        assertEquals(0, opened[3].getIntExtra("tabPosition", -1));
        assertEquals(2, opened[4].getIntExtra("tabPosition", -1));
        assertEquals(2, opened[5].getIntExtra("tabPosition", -1));
    }

    /** A chapter of the novel; returns its id. */
    private static int chapter(int novel, String title) throws Exception {
        // The title is joined into the JSON as it is, so it must not contain quotes or
        // backslashes; the created block id is returned.
        return AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel
                + ",\"is_chapter\":true,\"title\":\"" + title + "\"}").get("create_content_block_id").getAsInt();
    }

    private static void episode(int novel, int chapter, String title, boolean published) throws Exception {
        // open_public decides whether the episode counts as published.
        AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel + ",\"content_block_id\":"
                + chapter + ",\"title\":\"" + title + "\",\"text\":\"本文\",\"open_public\":" + published + "}");
    }

    private static ContentsManagementActivity manage(Intent intent) throws Exception {
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
        // The adapter appears once the novel has loaded; idling then binds its rows.
        AppStart.until(() -> screen.binding.recyclerView.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static ContentsManagementActivity manage(int novel) throws Exception {
        return manage(new Intent(RuntimeEnvironment.getApplication(), ContentsManagementActivity.class)
                .putExtra("citi_cont_id", novel));
    }

    @Test
    public void theManagementScreenListsChaptersAndEpisodesAndOpensEachTool() throws Exception {
        int novel = AuthorSession.novel().citi_cont_id;
        int first = chapter(novel, "第一章");
        episode(novel, first, "はじまり", true);
        episode(novel, first, "つづき", false);
        ContentsManagementActivity screen = manage(novel);
        RecyclerView rows = screen.binding.recyclerView;
        // header, the chapter, its two episodes
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("海辺の町", ((ChapterListAdapter.NovelInfoViewHolder) rows.findViewHolderForAdapterPosition(0))
                .binding.labelText.getText().toString());
        assertEquals("第一章", ((ChapterListAdapter.ChapterViewHolder) rows.findViewHolderForAdapterPosition(1))
                .binding.titleText.getText().toString());
        ChapterListAdapter.ChapterInfoViewHolder episode = (ChapterListAdapter.ChapterInfoViewHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals("はじまり", episode.binding.titleText.getText().toString());
        assertEquals(PublicationStatus.PUBLISHED.statusCd, episode.binding.statusView.statusCd);
        assertEquals(PublicationStatus.NOT_PUBLISHED.statusCd,
                ((ChapterListAdapter.ChapterInfoViewHolder) rows.findViewHolderForAdapterPosition(3)).binding.statusView.statusCd);

        // a chapter row renames the chapter
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent rename = shadowOf(screen).getNextStartedActivityForResult().intent;
        NewChapterActivity chapter = Robolectric.buildActivity(NewChapterActivity.class, rename).setup().get();
        chapter.binding.titleEditText.setText("第一部");
        chapter.binding.confirmButton.performClick();
        AppStart.until(chapter::isFinishing);
        // The rename result is forwarded, and row 1 then shows the new title.
        shadowOf(screen).receiveResult(rename, shadowOf(chapter).getResultCode(), shadowOf(chapter).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("第一部", ((ChapterListAdapter.ChapterViewHolder) rows.findViewHolderForAdapterPosition(1))
                .binding.titleText.getText().toString());

        // Menu ids and screens are paired by index; clickMenuItem returns true when the item was
        // handled.
        int[] tools = {R.id.action_order_edit, R.id.action_settings_chapters, R.id.action_contentInfoEdit,
                R.id.action_publishSetting, R.id.action_tagSetting, R.id.action_manage_story_image, R.id.action_comment_management};
        Class<?>[] screens = {ContentsListEditActivity.class, SettingsChaptersActivity.class, NewNovelActivity.class,
                PublicationSettingsActivity.class, TagSettingActivity.class, StoryImageManagementActivity.class, CommentManageActivity.class};
        for (int i = 0; i < tools.length; i++) {
            assertTrue(shadowOf(screen).clickMenuItem(tools[i]));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // The floating button starts the episode editor.
        screen.binding.floatingButton.performClick();
        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateContentBlockActivity.class.getName(), write.getComponent().getClassName());
    }

    @Test
    public void aNovelsInformationIsEditedFromItsManagementScreen() throws Exception {
        ContentsManagementActivity screen = manage(AuthorSession.novel().citi_cont_id);
        shadowOf(screen).clickMenuItem(R.id.action_contentInfoEdit);
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        NewNovelActivity editor = Robolectric.buildActivity(NewNovelActivity.class, edit).setup().get();
        NovelInformationFragment2 title = step(editor, NovelInformationFragment2.Companion.getTAG());
        assertEquals("海辺の町", title.binding.titleEditText.getText().toString());
        title.binding.titleEditText.setText("山あいの町");
        next(editor);
        next(editor);
        NovelInformationFragment information = step(editor, NovelInformationFragment.Companion.getTAG());
        // The volume button shows the label at the ordinal of volume id 2, the seeded novel's
        // volume.
        assertEquals(information.mVolumeItems[NovelsVolume.getOrdinalById(2)], information.binding.volumeButton.getText().toString());
        // This time the cover comes from the camera path.
        cover(editor, information, true);
        next(editor);
        AppStart.until(editor::isFinishing);

        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("山あいの町", screen.contentInfo.title);
        assertEquals("作品情報を更新しました", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.contentInfo.cover_url.contains("images/"));
        assertEquals("山あいの町", novels().get(0).getAsJsonObject().getAsJsonObject("content_info").get("title").getAsString());
    }

    @Test
    public void aDeletedNovelLeavesTheList() throws Exception {
        AuthorSession.novel();
        ContentsListActivity list = list();
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        ContentsManagementActivity screen = manage(opened);
        shadowOf(screen).clickMenuItem(R.id.action_delete_contents);
        ShadowLooper.idleMainLooper();
        // OK on the confirm_delete dialog deletes the novel and finishes the screen; the result
        // then empties the list and the server.
        dialog(screen, "confirm_delete").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(screen::isFinishing);

        shadowOf(list).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.until(() -> list.adapter.getItemCount() == 0);
        assertEquals(0, novels().size());
    }

    @Test
    public void aPublishedNovelOpensInTheReaderAppOrItsStorePage() throws Exception {
        int novel = AuthorSession.novel().citi_cont_id;
        ContentsManagementActivity screen = manage(novel);
        shadowOf(screen).clickMenuItem(R.id.action_launch_viewer);
        assertEquals(screen.getString(R.string.cannot_launch_not_published_viewer),
                shadowOf(dialog(screen, "ContentsManagementActivity")).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        episode(novel, 0, "はじまり", true);
        shadowOf(screen).clickMenuItem(R.id.action_reload);
        AppStart.until(() -> !screen.contentInfo.chapter_info_list.isEmpty());
        shadowOf(screen).clickMenuItem(R.id.action_launch_viewer);
        // With a published episode and no reader app installed, the market scheme is opened.
        assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());

        PackageInfo viewer = new PackageInfo();
        viewer.packageName = CommonAppProperties.CyvaliaApps.viewerAppPkgDependsBuildTypes();
        shadowOf(screen.getPackageManager()).installPackage(viewer);
        shadowOf(screen).clickMenuItem(R.id.action_launch_viewer);
        Uri opened = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("cyvalia", opened.getScheme());
        // Once the reader's package is installed, its cyvalia link opens with the novel id first
        // in the query.
        assertTrue(opened.toString().startsWith("cyvalia://webContCover/?" + novel + "&"));
    }
}

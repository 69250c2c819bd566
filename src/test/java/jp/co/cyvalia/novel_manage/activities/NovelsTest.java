package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume;
import jp.co.cyvalia.commonlibrary.properties.CommonAppProperties;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.content.CreateContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.PublicationStatus;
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

    private static ContentsListActivity list() throws Exception {
        ContentsListActivity list = Robolectric.buildActivity(ContentsListActivity.class).setup().get();
        AppStart.until(() -> list.adapter != null);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static JsonArray novels() throws Exception {
        return AuthorSession.call("api/adminCont/contentList.json", "{}").getAsJsonArray("content_info_list");
    }

    /** A picture in the gallery. */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(NewNovelActivity screen, String tag) {
        ShadowLooper.idleMainLooper();
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void next(NewNovelActivity screen) {
        screen.findViewById(R.id.next_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a choice button's dialog and picks the item. */
    private static void choose(NovelInformationFragment information, android.view.View button, int item) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) information.getParentFragmentManager()
                .findFragmentByTag(NovelInformationFragment.Companion.getTAG());
        ListView items = ((androidx.appcompat.app.AlertDialog) dialog.requireDialog()).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewNovelIsCreatedThroughTheStepsAndTheListShowsIt() throws Exception {
        ContentsListActivity list = list();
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
        information.binding.acceptCommentCheckBox.setChecked(false);

        // the cover: a picture from the gallery, cut on the crop screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        information.binding.coverButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        cropScreen.getChildAt(2).performClick();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
        next(screen);
        AppStart.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(list).receiveResult(create, Activity.RESULT_OK, null);
        AppStart.until(() -> list.adapter.getItemCount() == 1);
        JsonObject info = novels().get(0).getAsJsonObject().getAsJsonObject("content_info");
        assertEquals("港の灯", info.get("title").getAsString());
        assertEquals(information.mCategoryItems[1], info.get("category_name").getAsString());
        assertTrue(info.get("cover_url").getAsString().contains("images/"));
    }

    @Test
    public void theListShowsMyNovelsAndARowOpensItsManagement() throws Exception {
        NovelContentInfo novel = AuthorSession.novel();
        ContentsListActivity list = list();
        assertEquals(1, list.adapter.getItemCount());
        ContentsListAdapter.ContentsViewHolder row = (ContentsListAdapter.ContentsViewHolder)
                list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("海辺の町", row.binding.titleText.getText().toString());
        assertEquals(novel.category_name, row.binding.categoryText.getText().toString());
        assertEquals(PublicationStatus.NOT_PUBLISHED.statusCd, row.binding.statusView.statusCd);

        row.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ContentsManagementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(novel.citi_cont_id, opened.getIntExtra("citi_cont_id", 0));
    }

    /** A chapter of the novel; returns its id. */
    private static int chapter(int novel, String title) throws Exception {
        return AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel
                + ",\"is_chapter\":true,\"title\":\"" + title + "\"}").get("create_content_block_id").getAsInt();
    }

    private static void episode(int novel, int chapter, String title, boolean published) throws Exception {
        AuthorSession.call("api/adminCont/blockCreate.json", "{\"citi_cont_id\":" + novel + ",\"content_block_id\":"
                + chapter + ",\"title\":\"" + title + "\",\"text\":\"本文\",\"open_public\":" + published + "}");
    }

    private static ContentsManagementActivity manage(Intent intent) throws Exception {
        ContentsManagementActivity screen = Robolectric.buildActivity(ContentsManagementActivity.class, intent).setup().get();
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
        shadowOf(screen).receiveResult(rename, shadowOf(chapter).getResultCode(), shadowOf(chapter).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("第一部", ((ChapterListAdapter.ChapterViewHolder) rows.findViewHolderForAdapterPosition(1))
                .binding.titleText.getText().toString());

        int[] tools = {R.id.action_order_edit, R.id.action_settings_chapters, R.id.action_contentInfoEdit,
                R.id.action_publishSetting, R.id.action_tagSetting, R.id.action_manage_story_image, R.id.action_comment_management};
        Class<?>[] screens = {ContentsListEditActivity.class, SettingsChaptersActivity.class, NewNovelActivity.class,
                PublicationSettingsActivity.class, TagSettingActivity.class, StoryImageManagementActivity.class, CommentManageActivity.class};
        for (int i = 0; i < tools.length; i++) {
            assertTrue(shadowOf(screen).clickMenuItem(tools[i]));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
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
        assertEquals(information.mVolumeItems[NovelsVolume.getOrdinalById(2)], information.binding.volumeButton.getText().toString());
        next(editor);
        AppStart.until(editor::isFinishing);

        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("山あいの町", screen.contentInfo.title);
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.cannot_launch_not_published_viewer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        episode(novel, 0, "はじまり", true);
        shadowOf(screen).clickMenuItem(R.id.action_reload);
        AppStart.until(() -> !screen.contentInfo.chapter_info_list.isEmpty());
        shadowOf(screen).clickMenuItem(R.id.action_launch_viewer);
        assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());

        PackageInfo viewer = new PackageInfo();
        viewer.packageName = CommonAppProperties.CyvaliaApps.viewerAppPkgDependsBuildTypes();
        shadowOf(screen.getPackageManager()).installPackage(viewer);
        shadowOf(screen).clickMenuItem(R.id.action_launch_viewer);
        Uri opened = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("cyvalia", opened.getScheme());
        assertTrue(opened.toString().startsWith("cyvalia://webContCover/?" + novel + "&"));
    }
}

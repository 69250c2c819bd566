/*
 * Shows one novel content's chapters in a list and is the hub for editing that content. Content
 * info arrives through the launching intent, saved state, the editing-block preferences or an API
 * request whose result comes back as EventBus onEvent calls that rebuild the list adapter and
 * enable the options menu. Menu items, dialogs and the floating button open sub-screens through
 * activity result launchers, and a confirmed delete sends a delete request handled the same way.
 * contentInfo, contentId and requestExecutor are shared by all of these paths. onPause cancels
 * requests tagged "ContentsManagementActivity" and unregisters from EventBus, and onResume
 * registers again and reloads if a request was cut off.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.extensions.IntentExtensionKt;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment;
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.manager.AppLaunchManager;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete;
import jp.co.cyvalia.commonlibrary.models.data.NovelsVolume;
import jp.co.cyvalia.commonlibrary.models.data.Rating;
import jp.co.cyvalia.commonlibrary.models.entities.AppInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.utils.PreferenceUtils;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.content.CreateContentBlockActivity;
import jp.co.cyvalia.novel_manage.activities.content.EditContentBlockActivity;
import jp.co.cyvalia.novel_manage.models.data.SharedPrefsKeys;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;
import jp.co.cyvalia.novel_manage.models.requestParams.ContentDeleteRequestParams;
import jp.co.cyvalia.novel_manage.models.requestParams.ContentInfoRequestParams;

import unnamed.ActivityResultHandler;
import unnamed.ChapterListAdapter;
import unnamed.ClickListener;
import unnamed.ContentDeleteRequest;
import unnamed.ContentInfoAccessModel;
import unnamed.ContentsManagementBinding;
import unnamed.EditingBlockStore;
import unnamed.EventBusRegistrar;
import unnamed.IndexedResultCallback;
import unnamed.NewNovelFragmentBean;
import unnamed.RecyclerDividerDecoration;
import unnamed.SettingsStore;
import unnamed.ViewClickDispatcher;
import unnamed.TutorialHelper;

public class ContentsManagementActivity extends AppCompatActivity
        implements DialogOkFragment.DialogOKCallback,
        DialogOkCancelFragment.DialogOKCancellCallback {

    public static final int INITIAL_STATE = 0;

    /**
     * Kept so setMenuEnabled and the error handler can change items later; it stays null until
     * onCreateOptionsMenu has run.
     */
    public Menu optionsMenu;
    public ContentsManagementBinding binding;
    /**
     * Every request this screen sends is tagged "ContentsManagementActivity", so onPause can
     * cancel them all on this queue by that tag.
     */
    public RequestQueue requestQueue;
    /**
     * Replaced by a new instance on each content load and on each delete request, so it always
     * refers to the latest request; finishMySelf and onResume call finishExecuting on it.
     */
    public EventBusRegistrar requestExecutor;

    /**
     * Set from the intent, the editing-block preferences, saved state or a successful load; it is
     * null until one of these happens, and most menu handlers dereference it.
     */
    public NovelContentInfo contentInfo;
    /**
     * Integer.MIN_VALUE when the intent has neither "citi_cont_id" nor "novel_content_info"; that
     * value is still sent as the id by requestApi.
     */
    public int contentId;
    /**
     * Returned to the caller as the "has_changed_contents" extra by finishMySelf.
     */
    public boolean hasChanged;
    /**
     * Set when onPause cancelled a request still in progress, so onResume loads the content again.
     */
    public boolean reloadOnResume;

    /**
     * onCreate reads the "novel_content_info" extra, and its citi_cont_id takes priority over a
     * separate "citi_cont_id" extra.
     */
    public static Intent createIntent(Context context, NovelContentInfo novelContentInfo) {
        Intent intent = new Intent(context, ContentsManagementActivity.class);
        intent.putExtra("novel_content_info", novelContentInfo);
        return intent;
    }

    /**
     * The launchers are created as field initializers because registerForActivityResult must be
     * called before the activity is started. Each result goes to ActivityResultHandler or
     * IndexedResultCallback, and within each class the index differs per launcher.
     */
    public final ActivityResultLauncher<Intent> newNovelLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 0)
    );

    public final ActivityResultLauncher<Intent> createBlockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new IndexedResultCallback(this, 0)
    );

    public final ActivityResultLauncher<Intent> editBlockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 1)
    );

    public final ActivityResultLauncher<Intent> listEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new IndexedResultCallback(this, 1)
    );

    public final ActivityResultLauncher<Intent> settingsChaptersLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 2)
    );

    public final ActivityResultLauncher<Intent> publicationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new IndexedResultCallback(this, 2)
    );

    public final ActivityResultLauncher<Intent> commentManageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 3)
    );

    public final ActivityResultLauncher<Intent> tagSettingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new IndexedResultCallback(this, 3)
    );

    public final ActivityResultLauncher<Intent> extraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 4)
    );

    /**
     * Hiding the progress bar also clears the sign that onPause uses to detect a request still in
     * flight.
     */
    public final void hideProgress() {
        binding.progressLayout.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contents_management);
        setSupportActionBar(binding.toolbar);

        //戻るボタンをActionBarに追加
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);

        // Starts from the plain id extra, then a full content info extra, if present, replaces it
        // together with its id.
        contentId = getIntent().getIntExtra("citi_cont_id",
                Integer.MIN_VALUE);
        if (getIntent().hasExtra("novel_content_info")) {
            NovelContentInfo novelContentInfo = (NovelContentInfo) getIntent().getSerializableExtra(
                    "novel_content_info");
            contentInfo = novelContentInfo;
            contentId = contentInfo.citi_cont_id;
        }

        // Opens comment management straight away, using the id resolved just above.
        if (getIntent().getBooleanExtra("isLaunchCommentManage", false)) {
            int bundleKeyCitiContId = contentId;
            Intent intent = new Intent(this, CommentManageActivity.class);
            intent.putExtra("intent_key_citi_cont_id", bundleKeyCitiContId);
            commentManageLauncher.launch(intent);
        }

        // When a block edit was left unfinished, the stored content info replaces the one from the
        // intent, and the block editor opens again.
        if (EditingBlockStore.hasEditingBlock(this)) {
            // Reopen the block editor for a block that is still being edited.

            Context context = this;
            SharedPreferences sharedPreferences = context.getSharedPreferences("editing.block",
                    Context.MODE_PRIVATE);
            int blockId = sharedPreferences.getInt(
                    SharedPrefsKeys.EditingBlock.EDITING_NOVEL_CONTENT_BLOCK_ID.getCode(), Integer.MIN_VALUE);
            NovelContentInfo novelContentInfo = EditingBlockStore.getContentInfo(context);
            contentInfo = novelContentInfo;

            Intent intent = null;
            // The stored block id selects the screen: a positive id edits that block, while zero,
            // a negative id or the missing-key default of Integer.MIN_VALUE opens block creation.
            if (blockId > 0) {
                intent = EditContentBlockActivity.createIntent(context, novelContentInfo, blockId);
            } else {
                intent = CreateContentBlockActivity.createIntent(context, novelContentInfo);
            }
            editBlockLauncher.launch(intent);
        }

        binding.errorLayout.getRoot().setVisibility(View.GONE);

        // Saves the default display size in pixels as floats under "display_height_key" and
        // "display_width_key".
        Display disp = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        PreferenceUtils.saveFloat(this, "display_height_key", size.y);
        PreferenceUtils.saveFloat(this, "display_width_key", size.x);
        // The layout manager and divider have to exist before requestApi's success event sets an
        // adapter, and onKeyDown relies on that layout manager.
        setupRecyclerView();
        requestApi();

        binding.errorLayout.button.setOnClickListener(new ClickListener(this));
        binding.floatingButton.setOnClickListener(new ViewClickDispatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All items start disabled because there is no content yet. Reload is enabled afterwards
        // so the user can retry; doing it in the other order would disable it again.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.contents_management, menu);
        setMenuEnabled(false);
        menu.findItem(R.id.action_reload).setEnabled(true);
        return true;
    }

    /**
     * With enabled true, every item is enabled except order edit and publish settings when the
     * loaded content has no chapters. Those two are forced off and skip the general setEnabled.
     * Example: after a load with an empty chapter list, both stay disabled while the rest turn on.
     * Without a menu this does nothing.
     */
    public final void setMenuEnabled(boolean enabled) {
        if (optionsMenu == null) {
            return;
        }
        for (int i = 0; i < optionsMenu.size(); i++) {
            MenuItem item = optionsMenu.getItem(i);
            if (contentInfo != null) {
                if (contentInfo.chapter_info_list.isEmpty()) {
                    switch (item.getItemId()) {
                        case R.id.action_order_edit:
                        case R.id.action_publishSetting:
                            item.setEnabled(false);
                            continue;
                        default:
                            break;
                    }
                }
            }
            item.setEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finishMySelf();
                return true;
            case R.id.action_launch_viewer: {
                // An unpublished content shows a plain OK dialog. Its tag is not
                // "contents_deleted", so pressing OK only closes it.
                if (!contentInfo.chapter_info_list.isPublished()) {
                    DialogOkFragment.newInstance("",
                            getString(R.string.cannot_launch_not_published_viewer)
                            , false).show(getFragmentManager(), "ContentsManagementActivity");
                } else {
                    AppLaunchManager.launchViewerIfInstalled(this,
                            contentId, contentInfo.category_id);
                }
                return true;
            }
            case R.id.action_comment_management: {
                final NovelContentInfo info = contentInfo;
                Intent intent = new Intent(ContentsManagementActivity.this,
                        CommentManageActivity.class);
                intent.putExtra("intent_key_novel_content_info", info);
                commentManageLauncher.launch(intent);
                return true;
            }
            // The dialog tag "confirm_delete" is what onOkCancelDialogPositiveButtonClicked
            // matches to send the delete request.
            case R.id.action_delete_contents: {
                DialogOkCancelFragment.newInstance(getString(R.string.deleteDialogTitle),
                        getString(R.string.deleteDialogMessage, contentInfo.title))
                        .show(getFragmentManager(), "confirm_delete");
                return true;
            }
            case R.id.action_reload:
                requestApi();
                return true;
            // Each target screen reads the content info under its own extra key
            // ("novel_content_info", "novelContentInfo", "bundle_key_content_info",
            // "intent_key_novel_content_info"), so each key must match its receiver.
            case R.id.action_order_edit: {
                final NovelContentInfo info = contentInfo;
                Intent intent = new Intent(ContentsManagementActivity.this,
                        ContentsListEditActivity.class);
                intent.putExtra("novel_content_info", info);
                listEditLauncher.launch(intent);
                return true;
            }
            case R.id.action_settings_chapters: {
                final NovelContentInfo info = contentInfo;
                Intent intent = new Intent(this, SettingsChaptersActivity.class);
                intent.putExtra("novelContentInfo", info);
                settingsChaptersLauncher.launch(intent);
                return true;
            }
            case R.id.action_contentInfoEdit: {
                NovelContentInfo info = contentInfo;
                Intent intent = new Intent(this, NewNovelActivity.class);
                IntentExtensionKt.addFlagsForSingleton(intent);
                String novelInfoKey = NewNovelFragmentBean.INTENT_KEY;
                new NewNovelFragmentBean();
                NewNovelFragmentBean bean = new NewNovelFragmentBean();
                // The bean copies the content's fields and turns the category, volume, progress
                // and rating ids into index positions via getIndexBy and getOrdinalById.
                bean.citi_cont_id = info.citi_cont_id;
                bean.title = info.title;
                bean.content_abstract = info.content_abstract;
                bean.category_id = info.category_id;
                bean.categoryIndex = AppInfoEntity.getAppInfoEntity(this).novelCategoryInfo.novelCategoryInfos
                        .getIndexBy(info.category_id);
                bean.category_name = info.category_name;
                bean.volume = info.volume;
                bean.volumeIndex = NovelsVolume.getOrdinalById(bean.volume);
                bean.progress = info.progress;
                bean.progressIndex = NovelsComplete.getOrdinalById(bean.progress);
                bean.r_sitei = info.r_sitei;
                bean.ratingIndex = Rating.getOrdinalById(bean.r_sitei);
                bean.useComment = info.use_comment;
                bean.cover_url = info.cover_url;
                bean.tag_info_list = info.tag_info_list;
                intent.putExtra(novelInfoKey, bean);
                newNovelLauncher.launch(intent);
                return true;
            }
            case R.id.action_publishSetting: {
                final NovelContentInfo info = contentInfo;
                Intent intent = new Intent(ContentsManagementActivity.this,
                        PublicationSettingsActivity.class);
                intent.putExtra("novelContentInfo", info);
                publicationSettingsLauncher.launch(intent);
                return true;
            }
            case R.id.action_tagSetting: {
                final NovelContentInfo info = contentInfo;
                Intent intent = new Intent(this, TagSettingActivity.class);
                intent.putExtra("bundle_key_content_info", info);
                tagSettingLauncher.launch(intent);
                return true;
            }
            // Started with startActivity rather than a launcher, so no result from this screen
            // reaches this activity.
            case R.id.action_manage_story_image: {
                int bundleKeyCitiContId = contentInfo.citi_cont_id;
                Intent intent = new Intent(this, StoryImageManagementActivity.class);
                intent.putExtra("intent_key_citi_cont_id",
                        bundleKeyCitiContId);
                startActivity(intent);
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // contentInfo may still be null here. It is stored anyway, and onRestoreInstanceState then
        // restores null.
        outState.putInt("bundle_key_citi_cont_id", contentId);
        outState.putSerializable("bundle_key_novel_cont_info", contentInfo);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so these values replace what onCreate read from the intent.
        // The request that onCreate already started used the intent's id.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey("bundle_key_citi_cont_id")) {
            contentId = savedInstanceState.getInt("bundle_key_citi_cont_id");
        }
        if (savedInstanceState.containsKey("bundle_key_novel_cont_info")) {
            contentInfo = (NovelContentInfo) savedInstanceState.getSerializable(
                    "bundle_key_novel_cont_info");
        }
    }

    @Override
    public void onBackPressed() {
        // While the tutorial is showing, back is consumed without leaving the screen.
        if (TutorialHelper.isTutorialShowing(binding.tutorialContainer)) return;
        finishMySelf();
    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment dialog) {
        String tag = dialog.getTag();
        // Only the "contents_deleted" dialog, shown when the server reports the content as gone,
        // closes this screen. It reports a deleted-contents result with false, whereas a delete
        // made here reports true.
        if (tag.equals("contents_deleted")) {
            setResult(Activity.RESULT_OK, ContentsListActivity.createDeletedContentsIntent(this, false));
            finish();
        }
    }

    @Override
    public void onOkCancelDialogPositiveButtonClicked(DialogOkCancelFragment dialog) {
        String tag = dialog.getTag();
        // "progress_switch" is the confirmation from startCreateBlock for content that was
        // published and completed; OK opens block creation anyway.
        if (tag.equals("progress_switch")) {
            Intent intent = CreateContentBlockActivity.createIntent(this, contentInfo);
            createBlockLauncher.launch(intent);
        } else if (tag.equals("confirm_delete")) {
            // The delete request goes through a new requestExecutor and answers through the
            // ContentDeleteRequest onEvent methods. The visible progress bar means onPause treats
            // it as in flight. If it is cancelled there, onResume reloads the content info and
            // does not send the delete again.
            ContentDeleteRequestParams params = new ContentDeleteRequestParams(this);
            params.citi_cont_id = contentInfo.citi_cont_id;
            requestExecutor = new EventBusRegistrar(this);
            requestExecutor.setCallerForReRegisterEventBus(this);
            ContentDeleteRequest model = new ContentDeleteRequest(
                    this, requestQueue, "ContentsManagementActivity");
            requestExecutor.setModel(model, params);
            requestExecutor.execute();
            binding.progressLayout.progressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOkCancelDialogNegativeButtonClicked(DialogOkCancelFragment dialog) {
        // Nothing.
    }

    public final void finishMySelf() {
        // requestExecutor was set by the requestApi call in onCreate, so it is non-null here.
        requestExecutor.finishExecuting();
        boolean hasChanged = this.hasChanged;
        Intent intent = ContentsListActivity.createIntent(this);
        intent.putExtra("has_changed_contents", hasChanged);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // greenrobot EventBus throws if the same subscriber registers twice, hence the check.
        SettingsStore.clear(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set by onPause when a request was still showing progress; cleared first so the reload
        // happens only once.
        if (reloadOnResume) {
            reloadOnResume = false;
            // The cancelled request reported nothing, so its controller still counts it as running.
            requestExecutor.finishExecuting();
            requestApi();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A visible progress bar is the only marker of an unfinished request. It is hidden and
        // remembered so onResume can start the load again.
        if (binding.progressLayout.progressbar.getVisibility() == View.VISIBLE) {
            binding.progressLayout.progressbar.setVisibility(View.GONE);
            reloadOnResume = true;
        }
        // Volley does not deliver responses for cancelled requests, so no onEvent will arrive for
        // anything cancelled here.
        requestQueue.cancelAll("ContentsManagementActivity");
        // Events posted while paused are not delivered, because this screen is unregistered until
        // onResume.
        EventBus.getDefault().unregister(this);
    }

    public final void requestApi() {
        // The floating button is hidden until a successful load shows it again.
        binding.progressLayout.progressbar.setVisibility(View.VISIBLE);
        binding.floatingButton.setVisibility(View.GONE);
        binding.floatingButton.hide();

        // Execute API request for loading content infomation.
        ContentInfoRequestParams params = new ContentInfoRequestParams(this);
        params.citi_cont_id = contentId;
        // A fresh executor per load. The result arrives through
        // onEvent(ContentInfoAccessModel.SuccessEvent) or
        // onEvent(ContentInfoAccessModel.ErrorEvent).
        requestExecutor = new EventBusRegistrar(this);
        requestExecutor.setCallerForReRegisterEventBus(this);
        ContentInfoAccessModel model = new ContentInfoAccessModel(
                this, requestQueue, "ContentsManagementActivity");
        requestExecutor.setModel(model, params);
        requestExecutor.execute();
    }

    public void startCreateBlock() {
        // Content that was published at least once and is marked completed needs confirmation
        // first. The dialog is tagged "progress_switch", which the OK-cancel callback matches.
        if (contentInfo.isOpennedEver() && contentInfo.isCompleted()) {
            DialogOkCancelFragment.newInstance("",
                    getString(R.string.no_register_because_of_completeness)
            ).show(getFragmentManager(), "progress_switch");
        } else {
            Intent intent = CreateContentBlockActivity.createIntent(this, contentInfo);
            createBlockLauncher.launch(intent);
        }
    }

    /**
     * Returns without change for a null intent or one without "novel_content_info". Otherwise it
     * replaces contentInfo, builds a new adapter from it and enables the menu, subject to
     * setMenuEnabled's empty-chapter rule.
     */
    public final void loadContentFromIntent(Intent intent) {
        if (intent == null) return;

        if (intent.getSerializableExtra("novel_content_info") == null) {
            return;
        }
        NovelContentInfo novelContentInfo = (NovelContentInfo) intent.getSerializableExtra(
                "novel_content_info");
        if (novelContentInfo != null) {
            contentInfo = novelContentInfo;

            ChapterListAdapter adapter = new ChapterListAdapter(this, contentInfo);
            binding.recyclerView.setAdapter(adapter);

            setMenuEnabled(true);
        } else {
            // Failed to get contentInfo, retry request API.
            requestApi();
        }
    }

    public final void scrollToChapter(int scrollTarget, boolean expand) {
        // Setting the same adapter to null and back drops all current item views so they are bound
        // again from the adapter. Then the list scrolls to the target and the app bar is expanded,
        // with animation, only when expand is true.
        ChapterListAdapter adapter = (ChapterListAdapter) binding.recyclerView.getAdapter();
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(scrollTarget);
        binding.appBarLayout.setExpanded(expand, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Position 0 of the list is a header row (headviewAdjuster = 1), so list position p maps
        // to chapter index p - 1, and the header maps to 0. When no row is fully visible,
        // findFirstCompletelyVisibleItemPosition returns -1, which also passes through unchanged.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            int headviewAdjuster = 1;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                    binding.recyclerView.getLayoutManager();
            int topVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            ChapterListAdapter adapter = (ChapterListAdapter) binding.recyclerView.getAdapter();
            // No chapters are shown while loading or after a load error.
            if (adapter == null) {
                return super.onKeyDown(keyCode, event);
            }
            int nextChapterIndex;
            if (topVisiblePosition < headviewAdjuster) {
                nextChapterIndex = topVisiblePosition;
            } else {
                nextChapterIndex = topVisiblePosition - 1;
            }
            nextChapterIndex =
                    adapter.chapterBlocks.previousChapterIndex(nextChapterIndex);

            final int scrollTarget;
            boolean expand = false;
            // A negative result means there is no earlier chapter, so the list goes back to the
            // header and the app bar expands. Example: top row 5 gives index 4; if
            // previousChapterIndex returns 2, the list scrolls to position 3.
            if (nextChapterIndex < 0) {
                scrollTarget = 0;
                expand = true;
            } else {
                scrollTarget = nextChapterIndex + headviewAdjuster;
            }
            scrollToChapter(scrollTarget, expand);
            // Returning true consumes the key, so the system volume does not change while chapters
            // are shown.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int headviewAdjuster = 1;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                    binding.recyclerView.getLayoutManager();
            int topVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            ChapterListAdapter adapter = (ChapterListAdapter) binding.recyclerView.getAdapter();
            // No chapters are shown while loading or after a load error.
            if (adapter == null) {
                return super.onKeyDown(keyCode, event);
            }

            int targetChapterIndex;
            // When the header row is the top fully visible row, the target is the first chapter,
            // or the header again if firstChapterIndex is negative.
            if (topVisiblePosition == headviewAdjuster - 1) {
                // current visible position contains it own head.
                targetChapterIndex = adapter.chapterBlocks.firstChapterIndex();

                final int scrollTarget;
                if (targetChapterIndex < 0) {
                    scrollTarget = 0;
                } else {
                    scrollTarget = targetChapterIndex + headviewAdjuster;
                }
                scrollToChapter(scrollTarget, false);
            } else {
                // current visible position doesn't contains it own head.
                int currentChapterIndex;
                if (topVisiblePosition < headviewAdjuster) {
                    currentChapterIndex = topVisiblePosition;
                } else {
                    currentChapterIndex = topVisiblePosition - 1;
                }
                targetChapterIndex =
                        adapter.chapterBlocks.nextChapterIndex(currentChapterIndex);

                final int scrollTarget;
                // When nextChapterIndex returns the current index, there is no later chapter and
                // the list stays at the current top row. Example: top row 1 gives index 0; if
                // nextChapterIndex returns 3, the list scrolls to position 4.
                if (targetChapterIndex == currentChapterIndex) {
                    scrollTarget = topVisiblePosition;
                } else {
                    scrollTarget = targetChapterIndex + headviewAdjuster;
                }
                scrollToChapter(scrollTarget, false);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void setupRecyclerView() {
        // Show recyclerview with fade-up animation.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        // The list fades from transparent to opaque over 800 ms.
        anim.setDuration(800);
        binding.recyclerView.setAnimation(anim);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // ItemDecoration
        RecyclerDividerDecoration dividerDecoration =
                new RecyclerDividerDecoration(this);
        // No divider is drawn after the last row.
        dividerDecoration.drawLastDivider = false;
        binding.recyclerView.addItemDecoration(dividerDecoration);

        // LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // onKeyDown casts the layout manager to LinearLayoutManager, so it must stay of that type.
        binding.recyclerView.setLayoutManager(manager);
    }

    /**
     * EventBus calls this when the content load succeeds. It replaces contentInfo, rebuilds the
     * list and restores the normal screen. The tutorial is shown through showTutorialOnce once the
     * screen is ready.
     */
    public void onEvent(ContentInfoAccessModel.SuccessEvent event) {
        NovelContentInfo novelContentInfo = (NovelContentInfo) event.getResults();
        contentInfo = novelContentInfo;
        ChapterListAdapter adapter = new ChapterListAdapter(this, contentInfo);
        binding.recyclerView.setAdapter(adapter);

        hideProgress();
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.floatingButton.setVisibility(View.VISIBLE);
        binding.floatingButton.show();

        setMenuEnabled(true);
        TutorialHelper.showTutorialOnce(this,
                binding.tutorialContainer,
                TutorialType.CONTENTS_MANAGEMENT);
    }

    public void onEvent(ContentInfoAccessModel.ErrorEvent event) {
        hideProgress();

        VolleyResultErrorEntity entity = event.getResults();

        // A generic failure switches to the inline error layout and clears the list. It leaves
        // only reload enabled; optionsMenu must exist by then, since it is dereferenced directly.
        if (entity.getErrorCode() == ApiErrorCodes.OTHERS.getCode()) {
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding.floatingButton.hide();
            binding.recyclerView.setAdapter(null);
            setMenuEnabled(false);
            optionsMenu.findItem(R.id.action_reload).setEnabled(true);
        } else if (entity.getErrorCode() == ApiErrorCodes.NO_CONTENTS.getCode()) {

            // The server says the content no longer exists, so its first message is shown. The
            // dialog tag "contents_deleted" makes OK close this screen.
            DialogOkFragment.newInstance("",
                    entity.body.error_message_list[0],
                    true).show(getFragmentManager(), "contents_deleted");
        } else {
            ApiUtils.showErrorDialog(event, getFragmentManager(), "ContentsManagementActivity");
        }
    }

    /**
     * A finished delete closes this screen with a deleted-contents result flagged true.
     */
    public void onEvent(ContentDeleteRequest.SuccessEvent event) {
        hideProgress();
        setResult(Activity.RESULT_OK, ContentsListActivity.createDeletedContentsIntent(this, true));
        finish();
    }

    /**
     * A failed delete only shows the error dialog; the screen stays open with its current content.
     */
    public void onEvent(ContentDeleteRequest.ErrorEvent event) {
        hideProgress();
        ApiUtils.showErrorDialog(event, getFragmentManager(), "ContentsManagementActivity");
    }
}

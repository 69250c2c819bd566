/*
 * Runs an episode-by-episode reader for one content series, shown in a web view with a header, a
 * footer, a seek bar and a settings dialog. Subclasses supply the start arguments, the episode
 * list and whether cached HTML may be used. onCreate then binds the layout, init finds the
 * starting episode, and loadBlock fetches a block's HTML. Replies arrive as EventBus events while
 * the activity is resumed: on success it commits pendingIndex, writes the HTML to a cache
 * directory kept to about ten files and posts it to the web view, and on failure it shows a
 * dialog. Navigation sets pendingIndex first, and currentIndex and contentBlockId change only when
 * applyPendingIndex runs.
 */
package jp.co.cyvalia.viewerlibrary.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.models.ContentBlockInfoModel;
import jp.co.cyvalia.commonlibrary.models.entities.ContentBlockInfoEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.ContentBlockInfoRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.viewerlibrary.views.ViewerWebView;
import jp.co.cyvalia.viewerlibrary.views.ViewerWebViewContainer;
import jp.co.cyvalia.viewerlibrary.views.imageview.EpisodeImageView;

import unnamed.AnimRes;
import unnamed.ColorRes;
import unnamed.DrawableIds2;
import unnamed.EvaluateJavascriptCallback;
import unnamed.FileCacheUtils;
import unnamed.HtmlLoadRunnable;
import unnamed.IdRes2;
import unnamed.LabeledCount;
import unnamed.LayoutRes;
import unnamed.LineSpaceUtils;
import unnamed.OverlayRunnable;
import unnamed.SettingsStore;
import unnamed.ViewerActivityBinding;
import unnamed.ViewerSettingDialog;
import unnamed.ViewerSettings;

public abstract class BaseNovelsViewerActivity
        extends AppCompatActivity
        implements ViewerWebView.WebViewEventListener, View.OnClickListener,
                   DialogOkFragment.DialogOKCallback,
                   ViewerSettingDialog.OnChangeSettingListener,
                   ViewerWebViewContainer.ViewerWebViewContainerListener
{

    /**
     * Null until onCreate reaches setContentView; every other method reads it, so none may run
     * when loadArguments has failed.
     */
    public ViewerActivityBinding binding;

    public int contentBlockId;// 表示中のコンテンツ
    public int currentIndex; // 表示中のエピソードインデックス
    /**
     * applyPendingIndex copies this value without clearing it, so after a successful move it keeps
     * the last target; only a FailureEvent sets it back to -1.
     */
    public int pendingIndex = -1; // 移動先のエピソードインデックス（未指定は-1）
    /**
     * Each entry's count is a content block id and its label is the title shown in the header;
     * list order is the reading order used for previous and next.
     */
    public List<LabeledCount> episodes;
    public ViewerSettingDialog settingsDialog;

    /**
     * Returning false finishes the activity at once; init later searches episodes for
     * contentBlockId, so that field is expected to be set here.
     */
    public abstract boolean loadArguments(Bundle savedInstanceState);
    /**
     * Consulted only in loadBlock, where false means a cached HTML file is never shown and every
     * block comes from the network.
     */
    public abstract boolean isSettingsAvailable();
    /**
     * Called once from init; the list must not be empty, because init reads the entry at
     * currentIndex.
     */
    public abstract List<LabeledCount> loadEpisodes();

    public void bindListeners() {
        binding.webViewContainer.setViewerWebViewContainerListener(this);
        binding.webViewContainer.getWebView().setWebViewEventListener(this);
        binding.rightPanel.closeButton.setOnClickListener(this);
        binding.rightPanel.settingButton.setOnClickListener(this);
        binding.leftPanel.movePrevBlockBtn.setOnClickListener(this);
        binding.leftPanel.moveNextBlockBtn.setOnClickListener(this);
        binding.leftPanel.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes such as updateSeekBar's setProgress also reach this
                // listener, so only user drags move the web view; otherwise refreshing the bar
                // would scroll the page again.
                if (!fromUser) {
                    return;
                }
                binding.webViewContainer.seekTo(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        binding.episodeImage.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When loadArguments fails the activity finishes before setContentView, so binding stays
        // null and nothing after this line may run.
        if (!loadArguments(savedInstanceState)) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_novels_viewer);
        init();
        loadBlock(contentBlockId);
    }

    public boolean isLastEpisode() {
        // True when currentIndex is at the end, for example index 4 of a five-entry list, which
        // disables the next button.
        return currentIndex == episodes.size() - 1;
    }

    /**
     * Both ends are checked separately, so a one-entry list disables both buttons, and the
     * container receives both flags.
     */
    public final void updateNavigation() {
        int active = ResourcesUtils.getColor(getApplicationContext(), ColorRes.black);
        int disabled = ResourcesUtils.getColor(getApplicationContext(), ColorRes.disable_grey);

        binding.leftPanel.movePrevBlockBtn.setEnabled(!isFirstEpisode());
        binding.leftPanel.prevArrowImage.setImageResource(isFirstEpisode() ? DrawableIds2.ic_chevron_left_disable : DrawableIds2.ic_chevron_left_grey);
        binding.leftPanel.prevText.setTextColor(isFirstEpisode() ? disabled : active);

        binding.webViewContainer.setIsFirstEpisode(isFirstEpisode());

        binding.leftPanel.moveNextBlockBtn.setEnabled(!isLastEpisode());
        binding.leftPanel.nextArrowImage.setImageResource(isLastEpisode() ? DrawableIds2.ic_chevron_right_disable : DrawableIds2.ic_chevron_right_grey);
        binding.leftPanel.nextText.setTextColor(isLastEpisode() ? disabled : active);

        binding.webViewContainer.setIsLastEpisode(isLastEpisode());
    }

    public void init() {
        episodes = loadEpisodes();
        // The loop keeps the last match; if no episode has this block id, currentIndex keeps its
        // earlier value, which is 0 on a fresh activity.
        for (int i = 0; i < episodes.size(); i++) {
            LabeledCount episode = episodes.get(i);
            if (episode.count == contentBlockId) {
                currentIndex = i;
            }
        }

        bindListeners();

        String title = episodes.get(currentIndex).label;
        // The drawer can't be opened by a swipe; onBackPressed still closes it if it is open.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.rightPanel.titleText.setText(title);
        updateNavigation();
    }

    @Override
    public final void onBackPressed() {
        // Back first closes the end drawer, then hides a shown episode image, and only then leaves
        // the activity.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (binding.episodeImage.getVisibility() == View.VISIBLE) {
            hideEpisodeImage();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        int id = view.getId();

        // These are separate if checks, not else-if; each view id matches at most one of them, so
        // only one branch runs.
        if (id == IdRes2.close_button) {
            finish();
        }

        // 閲覧設定ダイアログ
        if (id == IdRes2.setting_button) {
            ViewerWebView webView = binding.webViewContainer.getWebView();
            // Persists the web view's current settings before the dialog is shown.
            SettingsStore.save(webView.getContext(), webView.settingsBean);
            // One dialog instance is reused, and the isAdded check keeps a second tap from showing
            // it twice.
            if (settingsDialog == null) {
                settingsDialog = new ViewerSettingDialog();
            }
            if (!settingsDialog.isAdded()) {
                settingsDialog.show(getSupportFragmentManager(), "BaseNovelsViewerActivity");
            }
        }
        if (id == IdRes2.move_prev_block_btn) {
            // The button is disabled on the first episode, so this check keeps pendingIndex at 0
            // or above. For example, from currentIndex 2 it loads episodes[1].count, and
            // currentIndex stays 2 until the reply or a cache hit applies the move.
            if (binding.leftPanel.movePrevBlockBtn.isEnabled()) {
                pendingIndex = currentIndex - 1;
                loadBlock(episodes.get(pendingIndex).count);
            }
        }
        if (id == IdRes2.move_next_block_btn) {
            if (binding.leftPanel.moveNextBlockBtn.isEnabled()) {
                pendingIndex = currentIndex + 1;
                loadBlock(episodes.get(pendingIndex).count);
            }
        }
        if (id == IdRes2.close_episode_image_btn) {
            hideEpisodeImage();
        }
    }

    public boolean isFirstEpisode() {
        return currentIndex == 0;
    }

    public void onEvent(ContentBlockInfoModel.SuccessEvent requestSuccessEvent) {
        // Runs first so that contentBlockId names the block just fetched; for example, moving to
        // an episode whose count is 57 makes the file name "57.html".
        applyPendingIndex();

        ContentBlockInfoEntity data = (ContentBlockInfoEntity)requestSuccessEvent.getResults();
        String filename = contentBlockId + ".html";
        File tmpDir = new File(getFilesDir(), "tmp");
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        String path = FileCacheUtils.getCacheDirPath(this) + filename;
        String contentText = data.content_block_info.content_text;

        // 保存件数が上限に達したら最も古いファイルを削除
        File cacheDir = new File(FileCacheUtils.getCacheDirPath(this));
        // Once the directory holds 10 or more entries, the one with the smallest lastModified is
        // deleted before writing, so each save frees one slot; on a tie the first one listed is
        // deleted.
        if (cacheDir.list().length >= 10) {
            File oldest;
            if (cacheDir.isDirectory() && cacheDir.listFiles() != null && cacheDir.listFiles().length != 0) {
                long oldestModified = cacheDir.listFiles()[0].lastModified();
                oldest = cacheDir.listFiles()[0];
                for (File cached : cacheDir.listFiles()) {
                    if (oldestModified > cached.lastModified()) {
                        oldestModified = cached.lastModified();
                        oldest = cached;
                    }
                }
            } else {
                oldest = null;
            }
            if (oldest != null) {
                oldest.delete();
            }
        }

        // saved is true only when the whole write and close succeeded. A failure is logged and
        // leaves the stored timestamps untouched, but the file is still posted for loading below.
        boolean saved;
        try {
            FileOutputStream stream = new FileOutputStream(path);
            try {
                stream.write(contentText.getBytes());
            } finally {
                stream.close();
            }
            saved = true;
        } catch (Exception e) {
            Log.e("y11", "saveFile\u3067\u4fdd\u5b58\u5931\u6557\uff1afilename=" + path);
            saved = false;
        }
        if (saved) {
            // The map from block id to timestamp is stored as JSON under "latest.timestamp"; this
            // block is recorded with 0L, and mode 0 keeps the preferences private to the app.
            Map<Integer, Long> timestamps = FileCacheUtils.loadTimestamps(this);
            timestamps.put(contentBlockId, 0L);
            SharedPreferences.Editor editor = getSharedPreferences("novels.viewer.savedFile", 0).edit();
            editor.putString("latest.timestamp", new Gson().toJson(timestamps));
            editor.apply();
        }

        File file = new File(FileCacheUtils.getCacheDirPath(this), filename);
        // Posting defers loading to the UI thread's queue, after the current event handling
        // finishes.
        binding.webViewContainer.post(new HtmlLoadRunnable(this, file));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Read before the settings are touched, so the saved position matches what was on screen.
        int position = binding.webViewContainer.getWebViewScrollPosition();
        ViewerWebView webView = binding.webViewContainer.getWebView();
        ViewerSettings settings = webView.settingsBean;
        // Clearing first leaves only the current block's position in the saved settings, stored as
        // a float.
        settings.floatValues.clear();
        settings.floatValues.put(contentBlockId, (float) position);
        SettingsStore.save(webView.getContext(), webView.settingsBean);

        // Paired with the registration in onResume, so results posted while paused reach no
        // handler in this activity.
        EventBus.getDefault().unregister(this);
    }

    public void movePrevEpisode() {
        // Only sets the target and starts a slide with scroll direction FOCUS_DOWN; unlike the
        // footer button in onClick, it does not start loading the block.
        if (isFirstEpisode()) {
            return;
        }
        pendingIndex = currentIndex - 1;
        ViewerWebViewContainer container = binding.webViewContainer;
        container.slideOut(1.0f);
        container.scrollDirection = View.FOCUS_DOWN;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Greenrobot EventBus rejects registering a subscriber twice, so this check keeps repeated
        // onResume calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // "citi_cont_id" is always written as 0; the other two keys keep the block id and the
        // episode index.
        outState.putInt("citi_cont_id", 0);
        outState.putInt("content_block_id", contentBlockId);
        outState.putInt("intent_key_current_position", currentIndex);
    }

    @Override
    public void onNextPage() {
        // Mirror of movePrevEpisode: next slides with -1.0f and scroll direction FOCUS_UP, and it
        // does not start loading itself.
        if (isLastEpisode()) {
            return;
        }
        pendingIndex = currentIndex + 1;
        ViewerWebViewContainer container = binding.webViewContainer;
        container.slideOut(-1.0f);
        container.scrollDirection = View.FOCUS_UP;
    }

    @Override
    public void onTextSizeChanged(int overlay) {
        // The overlay value is set at once and again by a posted OverlayRunnable, which runs after
        // pending UI work.
        binding.webViewContainer.setWebViewOverlay(overlay);
        binding.webViewContainer.post(new OverlayRunnable(this, overlay));
    }


    public void onEvent(ContentBlockInfoModel.FailureEvent event) {
        // Undoes loadBlock's loading state: the overlay goes away and the container, made
        // invisible there, is shown again.
        hideLoading();
        binding.webViewContainer.resetDrag();
        binding.webViewContainer.setVisibility(View.VISIBLE);
        // The last argument is true only when no move was pending, that is, for the block the
        // activity opened with; confirming the dialog finishes the activity.
        DialogOkFragment.newInstance("", event.getResults().body.error_message_list, pendingIndex == -1)
                .show(getFragmentManager(), "BaseNovelsViewerActivity");
        // Dropping the target leaves currentIndex and contentBlockId on the episode still shown.
        if (pendingIndex != -1) {
            pendingIndex = -1;
        }
    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment dialog) {
        finish();
    }

    public final void hideEpisodeImage() {
        EpisodeImageView episodeImage = binding.episodeImage;
        // Fades from opaque to transparent over 300 ms while both views are set to GONE at once.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(300L);
        episodeImage.binding.imageView.setAnimation(anim);
        episodeImage.setAnimation(anim);
        episodeImage.binding.imageView.setVisibility(View.GONE);
        episodeImage.setVisibility(View.GONE);
    }

    public void hideLoading() {
        binding.overlayLayout.setVisibility(View.GONE);
    }

    public final void hideControls() {
        // Each panel animates only when its visibility actually changes, so repeated calls do
        // nothing.
        if (binding.rightPanel.rootLayout.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, AnimRes.animation_fadeout_to_top);
            binding.rightPanel.rootLayout.setAnimation(anim);
            binding.rightPanel.rootLayout.setVisibility(View.GONE);
        }

        if (binding.leftPanel.footerLayout.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, AnimRes.animation_fadeout_to_bottom);
            binding.leftPanel.footerLayout.setAnimation(anim);
            binding.leftPanel.footerLayout.setVisibility(View.GONE);
        }
    }

    public final void showControls() {
        if (binding.rightPanel.rootLayout.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, AnimRes.animation_fadein_from_top);
            binding.rightPanel.rootLayout.setAnimation(anim);
            binding.rightPanel.rootLayout.setVisibility(View.VISIBLE);
        }

        if (binding.leftPanel.footerLayout.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, AnimRes.animation_fadein_from_bottom);
            binding.leftPanel.footerLayout.setAnimation(anim);
            binding.leftPanel.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSettingChanged(@NonNull ViewerSettings settings) {
        // 変更された設定を反映
        ViewerWebView webView = binding.webViewContainer.getWebView();
        int blockId = contentBlockId;
        // Assigned before the script calls, so the web view's own settings already hold the new
        // values.
        webView.settingsBean = settings;
        // lineHeight indexes lineSpaceValues, so it must lie within that array; the scroll position
        // is the one saved for the current block.
        webView.loadUrl("javascript:storyViewController.update(" + settings.textMargin + "," + settings.getFontSizeValue() + ","
                + LineSpaceUtils.getValue(LineSpaceUtils.lineSpaceValues()[settings.lineHeight]) + ","
                + settings.pageHeight + "," + settings.pageWidth + "," + settings.getFloatValue(blockId) + ");");
        // The same update is also run through evaluateJavascript, with its result passed to
        // EvaluateJavascriptCallback. The arguments are margin, font size, line spacing, page
        // height, page width and the saved scroll for blockId; for example, lineHeight 2 reads
        // lineSpaceValues()[2].
        webView.evaluateJavascript("javascript:storyViewController.update(" + settings.textMargin + "," + settings.getFontSizeValue() + ","
                + LineSpaceUtils.getValue(LineSpaceUtils.lineSpaceValues()[settings.lineHeight]) + ","
                + settings.pageHeight + "," + settings.pageWidth + "," + settings.getFloatValue(blockId) + ");",
                new EvaluateJavascriptCallback(webView, 0));
    }

    // 表示モードが0のときだけシークバーを表示
    public static void updateSeekBarVisibility(BaseNovelsViewerActivity activity) {
        // The bar's range and position are refreshed only when it is made visible.
        if (activity.binding.webViewContainer.getWebView().getSettingsBean().textMargin == 0) {
            activity.binding.leftPanel.seekBar.setVisibility(View.VISIBLE);
            activity.updateSeekBar();
        } else {
            activity.binding.leftPanel.seekBar.setVisibility(View.GONE);
        }
    }

    public final void updateSeekBar() {
        // Max is the web view's scroll range and progress is its position, so a drag value passes
        // straight to seekTo in bindListeners.
        binding.leftPanel.seekBar.setMax(binding.webViewContainer.getWebViewScrollRange());
        binding.leftPanel.seekBar.setProgress(binding.webViewContainer.getWebViewScrollPosition());
    }

    public void restoreScrollPosition() {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so callers on any
        // thread can use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reports the web view's current scroll offsets to the container, then removes the
                // loading overlay and syncs the seek bar.
                binding.webViewContainer.onPositionChanged(binding.webViewContainer.binding.webView.getScrollX(), binding.webViewContainer.binding.webView.getScrollY());
                hideLoading();
                updateSeekBar();
            }
        });
    }

    public void applyPendingIndex() {
        // A negative value means no move is pending, so the current episode stays.
        if (pendingIndex < 0) {
            return;
        }
        currentIndex = pendingIndex;

        // currentIndex is set first so that updateNavigation and the title use the new episode.
        updateNavigation();
        LabeledCount episode = episodes.get(currentIndex);
        binding.rightPanel.titleText.setText(episode.label);
        contentBlockId = episode.count;
    }

    public void loadBlock(int content_block_id) {
        // The container stays invisible with the overlay shown until hideLoading runs or a
        // FailureEvent reverses both.
        binding.webViewContainer.setVisibility(View.INVISIBLE);
        binding.overlayLayout.setVisibility(View.VISIBLE);

        if (isSettingsAvailable()) {
            String filename = content_block_id + ".html";
            File file = new File(FileCacheUtils.getCacheDirPath(this), filename);
            if (file.exists()) {
                boolean skipCache = false;
                if (pendingIndex >= 0) {
                    skipCache = FileCacheUtils.isCacheOutdated(this, content_block_id, 0L);
                } else {
                    skipCache = FileCacheUtils.isCacheOutdated(this, content_block_id, 0L);
                }
                if (!skipCache) {
                    // 30日を超えたキャッシュは削除
                    long modifiedTime = file.lastModified();
                    long nowTime = new Date().getTime();
                    long limitDate = 30;
                    // Age is counted in whole days by integer division: a file 30.9 days old gives
                    // 30, which is not above the 30-day limit, so it stays; 31 days or more
                    // deletes it.
                    long diff = (nowTime - modifiedTime) / 86400000L;
                    boolean deleted = false;
                    if (diff > limitDate) {
                        file.delete();
                        deleted = true;
                    }
                    if (!deleted) {
                        // Applies the move and shows the cached HTML at once; the network request
                        // below still runs, and on success it applies the same index again.
                        applyPendingIndex();
                        binding.webViewContainer.post(new HtmlLoadRunnable(this, file));
                    }
                }
            }
        }

        // The request is sent whether or not cached HTML was shown, and its reply comes back
        // through one of the onEvent methods.
        ContentBlockInfoRequestParams param = new ContentBlockInfoRequestParams(this);
        param.content_block_id = content_block_id;
        param.html = true;

        ContentBlockInfoModel contentModel = new ContentBlockInfoModel(this,
                RequestQueueManager.getInstance().getRequestQueue(this),
                "BaseNovelsViewerActivity");
        contentModel.execute(param);
    }
}

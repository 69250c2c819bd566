/*
 * Lists the chapters of a novel passed in as a serialized NovelContentInfo. The user can add a
 * chapter through NewChapterActivity, and changes go back to the caller as the activity result.
 * initViews rebuilds the content info's Chapters and the list on create and on each
 * ContentInfoAccessModel success event from EventBus. Those events arrive only between onResume
 * and onPause. The updated and edited flags, set outside this file, choose the result code when
 * the screen closes by back or the up button.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.data.TutorialType;
import jp.co.cyvalia.novel_manage.models.entities.Chapters;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import unnamed.ActivityResultDispatcher;
import unnamed.ChapterListAdapter2;
import unnamed.ClickListener;
import unnamed.ContentInfoAccessModel;
import unnamed.NewChapterResultCallback;
import unnamed.RecyclerDividerDecoration;
import unnamed.SettingsChaptersBinding;
import unnamed.ViewClickDispatcher;
import unnamed.TutorialHelper;

public class SettingsChaptersActivity extends AppCompatActivity {

    public SettingsChaptersBinding binding;
    public NovelContentInfo novelContentInfo;
    public Chapters chapters;
    /**
     * Launchers are registered as field initializers so they exist before the activity starts, as
     * the Activity Result API requires. Their results go to NewChapterResultCallback and
     * ActivityResultDispatcher with this activity.
     */
    public final ActivityResultLauncher<Intent> newChapterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new NewChapterResultCallback(this));
    public final ActivityResultLauncher<Intent> managementLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this));
    /**
     * updated takes priority over edited in setResultForCaller. When both are false, no result is
     * set.
     */
    public boolean updated;
    public boolean edited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_chapters);

        // The layout is set a second time through data binding, and the binding's views are the
        // ones used from here on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_chapters);
        novelContentInfo = (NovelContentInfo) getIntent().getSerializableExtra("novelContentInfo");
        // chapters is derived from the content info and must be rebuilt whenever novelContentInfo
        // is replaced, as onEvent does.
        chapters = novelContentInfo.chapter_info_list.createChapters();
        initViews();


        TutorialType tutorialType = TutorialType.CHAPTER;
        TutorialHelper.showTutorialOnce(this, binding.tutorialView, tutorialType);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            setResultForCaller();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 2 lies outside RESULT_OK (-1) and RESULT_CANCELED (0) and marks edits without an
     * update. Both codes carry the content info in an intent built by ContentsManagementActivity.
     */
    public final void setResultForCaller() {
        if (updated) {
            setResult(Activity.RESULT_OK, ContentsManagementActivity.createIntent(this, novelContentInfo));
        } else if (edited) {
            setResult(2, ContentsManagementActivity.createIntent(this, novelContentInfo));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so events arrive only while the
        // screen is in front and registration never doubles.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // While the tutorial overlay shows, back is ignored: no result is set and the activity
        // stays open.
        if (TutorialHelper.isTutorialShowing(binding.tutorialView)) {
            return;
        }
        setResultForCaller();
        super.onBackPressed();
    }

    public void onEvent(ContentInfoAccessModel.SuccessEvent event) {
        // Reloaded content replaces the old info, then chapters and the whole list are rebuilt
        // with a new adapter.
        novelContentInfo = (NovelContentInfo) event.getResults();
        chapters = novelContentInfo.chapter_info_list.createChapters();
        initViews();
    }

    public void onEvent(ContentInfoAccessModel.ErrorEvent event) {
        // The progress bar is hidden on errors as well, so it does not remain over the list
        // beneath the error dialog.
        binding.progressbar.progressbar.setVisibility(View.GONE);
        ApiUtils.showErrorDialog(event, this.getFragmentManager(), "SettingsChaptersActivity");
    }

    public void openNewChapter() {
        int contentId = novelContentInfo.citi_cont_id;
        Intent intent = new Intent(this, NewChapterActivity.class);
        intent.putExtra("citiContId", contentId);
        newChapterLauncher.launch(intent);
    }

    public final void updateSubmitEnabled() {
        // Submit works only when at least one chapter exists; an empty list disables it.
        if (chapters.size() > 0) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    public final void initViews() {
        binding.progressbar.progressbar.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(800);
        binding.recyclerView.setAnimation(alphaAnimation);
        binding.recyclerView.setVisibility(View.VISIBLE);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerDividerDecoration(this);
        // initViews runs again on each reload, so the divider is added only on the first run to
        // avoid stacked dividers.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        ChapterListAdapter2 adapter = new ChapterListAdapter2(this, novelContentInfo);
        binding.recyclerView.setAdapter(adapter);

        updateSubmitEnabled();

        binding.submitButton.setOnClickListener(new ViewClickDispatcher(this));

        ClickListener clickListener = new ClickListener(this);
        binding.addButton.setOnClickListener(clickListener);
    }
}

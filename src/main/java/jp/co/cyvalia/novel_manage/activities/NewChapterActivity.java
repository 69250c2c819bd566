/*
 * Creates a new chapter, or edits the title of an existing one, and returns the updated
 * NovelContentInfo to the caller. Without a novel_content_info extra, screenMode is 1 (new). With
 * one, screenMode is 2 and the title is prefilled from chapter_info_list for content_block_id.
 * Results arrive as EventBus events. On success the activity returns RESULT_OK with the new info
 * and finishes. On error it clears isSaving, hides the progress bar and shows an error dialog.
 * Back and Up both go through confirmDialogHelper.goBack.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.novel_manage.models.entities.BlockCreateEntity;
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import unnamed.BlockCreateModel;
import unnamed.BlockEditApiModel;
import unnamed.EventBusRegistrar;
import unnamed.MessageDialogFragment;
import unnamed.NewChapterActivityBinding;
import unnamed.ViewClickDispatcher;
import jp.co.cyvalia.novel_manage.R;

public class NewChapterActivity extends AppCompatActivity implements TextWatcher,
        DialogOkFragment.DialogOKCallback {

    public static final int REQUEST_NONE = 0;
    public RequestQueue requestQueue;

    public EventBusRegistrar eventBusRegistrar;
    public int screenMode;

    public MessageDialogFragment confirmDialogHelper;

    public String chapterTitle;
    public boolean isSaving;

    public NewChapterActivityBinding binding;

    public NovelContentInfo novelContentInfo;

    public int citiContId;
    public int contentBlockId;

    public final void hideProgress() {
        binding.progressBinding.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_chapter);
        // Integer.MIN_VALUE is what an absent extra yields, for this id and for contentBlockId.
        citiContId = getIntent().getIntExtra("citiContId", Integer.MIN_VALUE);
        contentBlockId = getIntent().getIntExtra("content_block_id", Integer.MIN_VALUE);

        NovelContentInfo aNovelContentInfo = (NovelContentInfo)getIntent().getSerializableExtra("novel_content_info");
        this.novelContentInfo = aNovelContentInfo;

        if (aNovelContentInfo == null) {
            // new chapter
            screenMode = 1;
        } else {
            // editing an existing chapter
            chapterTitle = aNovelContentInfo.chapter_info_list.getChapterTitle(contentBlockId);
            screenMode = 2;
            binding.toolbar.setTitle(getString(R.string.title_activity_edit_chapter));
        }

        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        eventBusRegistrar = new EventBusRegistrar(this);
        eventBusRegistrar.setCallerForReRegisterEventBus(this);

        // The progress bar starts hidden; the handlers below hide it again after a result.
        binding.progressBinding.progressbar.setVisibility(View.GONE);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Added before the prefill, so setText also fires onTextChanged, and the static flag is
        // set even when the user has typed nothing.
        binding.titleEditText.addTextChangedListener(this);

        if (chapterTitle != null) {
            binding.titleEditText.setText(chapterTitle);
        }

        confirmDialogHelper = MessageDialogFragment.newInstance();
        // This is the framework fragment manager, not the support one used for content.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        android.app.Fragment restored = fragmentManager.findFragmentByTag(MessageDialogFragment.TAG);
        // After recreation a restored instance may already hold the tag. It is removed in the same
        // transaction that adds the new one, so only one instance stays registered under the tag.
        if (restored instanceof MessageDialogFragment) {
            fragmentTransaction.remove(restored);
        }
        // Added without a container, so it has no place in the layout.
        fragmentTransaction.add(confirmDialogHelper, MessageDialogFragment.TAG);
        fragmentTransaction.commit();

        binding.confirmButton.setOnClickListener(new ViewClickDispatcher(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The flag is static, so it is shared by every instance and stays set after the first
        // change.
        MessageDialogFragment.sDialogShown = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here; whether the screen closes depends on goBack.
        confirmDialogHelper.goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmDialogHelper.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment dialog) {
        // Clears isSaving when the OK button of an error dialog is pressed; the error handlers
        // also clear it before showing that dialog.
        isSaving = false;
    }

    public void onEvent(BlockCreateModel.BlockErrorEvent event) {
        isSaving = false;
        hideProgress();
        ApiUtils.showErrorDialog(event, getFragmentManager(), "NewChapterActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onEvent(BlockCreateModel.BlockCreateEvent event) {
        // The result is cast to BlockCreateEntity; the edit handler below casts to
        // BlockEditEntity.
        novelContentInfo = ((BlockCreateEntity) event.getResults()).novel_content_info;
        hideProgress();
        Intent intent = new Intent();
        // The caller receives the server's updated NovelContentInfo under the same key it used to
        // pass it in.
        intent.putExtra("novel_content_info", novelContentInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onEvent(BlockEditApiModel.BlockEditErrorEvent event) {
        isSaving = false;
        hideProgress();
        ApiUtils.showErrorDialog(event, getFragmentManager(), "NewChapterActivity");
    }

    public void onEvent(BlockEditApiModel.BlockEditEvent event) {
        novelContentInfo = ((BlockEditEntity) event.getResults()).novel_content_info;
        hideProgress();
        Intent intent = new Intent();
        intent.putExtra("novel_content_info", novelContentInfo);
        setResult(RESULT_OK, intent);
        finish();

    }
}

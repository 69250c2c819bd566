/*
 * Edits a novel's chapter list, with touch gestures on the list handled by ItemTouchHelper. It
 * relies on BlockEditActivity for inherited state such as novelContentInfo and edited. The content
 * info arrives serialized in the intent, and initViews rebuilds the adapter and touch helper
 * whenever it changes. Submitting goes through ViewClickDispatcher. A BlockEditEvent from the API
 * returns the saved content info as a RESULT_OK result and closes the screen, while leaving by
 * back or up returns code 2 when edits were made.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import unnamed.BlockEditApiModel;
import unnamed.ChapterEditAdapter;
import unnamed.EventBusRegistrar;
import unnamed.ItemTouchCallback;
import unnamed.ListScreenBinding2;
import unnamed.ViewClickDispatcher;

public class SettingsChaptersEditActivity extends BlockEditActivity {

    public ListScreenBinding2 binding;
    public RequestQueue requestQueue;
    public EventBusRegistrar eventBusRegistrar;
    public ChapterEditAdapter adapter;
    private ItemTouchHelper helper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_chapters_edit);
        this.novelContentInfo = (NovelContentInfo) getIntent().getSerializableExtra("novelContentInfo");
        requestQueue = RequestQueueManager.getInstance()
                .getRequestQueue(this);
        eventBusRegistrar = new EventBusRegistrar(this);
        eventBusRegistrar.setCallerForReRegisterEventBus(this);
        initViews();
        loadNovelInfo();

        binding.submitButton.setOnClickListener(new ViewClickDispatcher(this));
    }

    @Override
    public void onNovelContentInfoUpdated(NovelContentInfo novelContentInfo) {
        this.novelContentInfo = novelContentInfo;
        initViews();
    }

    public final void hideProgress() {
        binding.progressbar.progressbar.setVisibility(View.GONE);
    }

    public final void initViews() {
        hideProgress();

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(800);
        binding.recyclerView.setAnimation(alphaAnimation);
        binding.recyclerView.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A new adapter is built from the current content info, so the previous adapter's state is
        // dropped when onNovelContentInfoUpdated rebuilds the views.
        adapter = new ChapterEditAdapter(novelContentInfo);
        binding.recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new ItemTouchCallback(adapter);
        // The old helper is detached before a new one is made. Otherwise each rebuild would leave
        // another helper attached to the same RecyclerView.
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            handleBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleBack() {
        // Code 2 with the current content info tells the caller that edits were made. Without
        // edits no result is set here before the parent's handleBack runs.
        if (edited) {
            NovelContentInfo novelContentInfo = this.novelContentInfo;
            Intent intent = new Intent(this, SettingsChaptersActivity.class);
            intent.putExtra(
                    "novel_content_info", novelContentInfo);
            setResult(2, intent);
        }
        super.handleBack();
    }

    @Override
    public void onBackPressed() {
        // Back goes through handleBack, so the result is set the same way as with the up button.
        handleBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids a second register on resume, which EventBus treats as an error for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onEvent(BlockEditApiModel.BlockEditEvent event) {
        // The saved content info from the response replaces the local copy. It is returned under
        // novel_content_info with RESULT_OK, then the screen closes.
        novelContentInfo = ((BlockEditEntity)event.getResults()).novel_content_info;
        hideProgress();

        Intent data = new Intent();
        data.putExtra("novel_content_info", novelContentInfo);
        int resultCode = Activity.RESULT_OK;
        setResult(resultCode, data);
        finish();
    }

    public void onEvent(BlockEditApiModel.BlockEditErrorEvent event) {
        hideProgress();
        // The progress bar is hidden before the inherited error handling runs.
        handleErrorEvent(event);
    }
}

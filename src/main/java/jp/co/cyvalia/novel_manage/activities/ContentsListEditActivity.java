/*
 * Lists the entries of one work, taken from the NovelContentInfo passed under
 * "novel_content_info", in a RecyclerView backed by ContentsEditAdapter. The adapter calls back to
 * start drags and to report updated info, and each update rebuilds the whole list. Save outcomes
 * arrive as BlockEditApiModel events on the EventBus, which this activity receives only between
 * onResume and onPause. Success returns the updated info with RESULT_OK and finishes; errors go to
 * the inherited handleErrorEvent. The back key, the toolbar up item and the back button all end in
 * handleBack.
 */
package jp.co.cyvalia.novel_manage.activities;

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

import java.lang.ref.WeakReference;

import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.models.entities.BlockEditEntity;
import jp.co.cyvalia.novel_manage.models.entities.NovelContentInfo;

import unnamed.BaseToolbarBinding;
import unnamed.BlockEditApiModel;
import unnamed.ContentsEditAdapter;
import unnamed.DragDisabledCallback;
import unnamed.EventBusRegistrar;
import jp.co.cyvalia.novel_manage.R;

public class ContentsListEditActivity extends BlockEditActivity implements ContentsEditAdapter.ContentsEditCallback {
    public BaseToolbarBinding binding;
    public NovelContentInfo novelContentInfo;

    public EventBusRegistrar requestController;

    public RequestQueue requestQueue;
    public ItemTouchHelper itemTouchHelper;

    public static final int NO_VALUE = 0;

    public ContentsEditAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound after super.onCreate, so the BlockEditActivity setup runs first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contents_list_edit);
        novelContentInfo = (NovelContentInfo) getIntent().getSerializableExtra("novel_content_info");
        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this);
        requestController = new EventBusRegistrar(this);
        requestController.setCallerForReRegisterEventBus(this);

        initViews();

        // The custom back button shares handleBack with the system back key and the up item.
        binding.backButton.setOnClickListener(new ContentsListEditActivity.ClickListener(this));
    }

    private static class ClickListener implements View.OnClickListener {
        WeakReference<ContentsListEditActivity> contentsListEditActivityRef;

        ClickListener(ContentsListEditActivity ca) {
            contentsListEditActivityRef = new WeakReference<>(ca);
        }

        @Override
        public void onClick(View v) {
            ContentsListEditActivity ca = contentsListEditActivityRef.get();
            assert ca != null;
            ca.handleBack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            //オプションメニュー左
            handleBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds the list from the current novelContentInfo with an 800 ms fade-in, a new layout
     * manager, a new adapter and a fresh ItemTouchHelper. It runs from onCreate and again whenever
     * the adapter reports updated info.
     */
    public final void initViews() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(800);
        binding.recyclerView.setAnimation(animation);
        binding.recyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ContentsEditAdapter(this, novelContentInfo);
        binding.recyclerView.setAdapter(adapter);

        // The previous helper is detached before a new one is attached, so repeated calls leave
        // only one helper handling touches on the list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper.Callback callback =
                new DragDisabledCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // Progress is hidden once the list is built; both event handlers hide it too.
        binding.progressLayout.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // The adapter requests drags through this callback, and the helper from the most recent
        // initViews starts them.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onNovelContentInfoUpdated(NovelContentInfo updateInfo) {
        //ページリストの情報を更新する
        novelContentInfo = updateInfo;

        // The new info replaces the field and the list is rebuilt from it, discarding the old
        // adapter and helper rather than updating them in place.
        initViews();
    }


    @Override
    public void onBackPressed() {
        handleBack();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded so the subscriber is not registered twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);

    }


    // region Request Event Process
    public void onEvent(BlockEditApiModel.BlockEditEvent event) {
        binding.progressLayout.progressbar.setVisibility(View.GONE);
        BlockEditEntity entity = (BlockEditEntity) event.getResults();
        //変更した情報をIntentで渡す

        Intent intent = ContentsManagementActivity.createIntent(this, entity.novel_content_info);
        // The updated NovelContentInfo from the response is wrapped by
        // ContentsManagementActivity.createIntent and returned as RESULT_OK before the activity
        // finishes.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onEvent(BlockEditApiModel.BlockEditErrorEvent event) {
        binding.progressLayout.progressbar.setVisibility(View.GONE);
        handleErrorEvent(event);
    }
    // endregion
}

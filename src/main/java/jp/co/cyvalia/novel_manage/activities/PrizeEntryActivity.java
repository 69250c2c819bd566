/*
 * Prize entry screen that shows a fixed three-row list for one content. The rows are a header with
 * the content's cover, title and category; a row with an in-progress heading; and a row with
 * contract notes plus agreement and entry controls. The content and prize entities come from the
 * intent extras "contentEntity" and "prizeEntity" and are used when the rows bind. The activity is
 * registered on EventBus only while resumed. An entry success tagged for this screen returns the
 * content id as the result, and an entry error shows a dialog once the screen is visible.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.novel_manage.models.entities.ContentInfo;
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeEntryEntity;

import unnamed.ActivityPrizeEntryBinding;
import unnamed.ContentsAdapter;
import unnamed.ContractViewHolder;
import unnamed.PrizeEntryApiModel;
import unnamed.PrizeEntryViewHolder;
import unnamed.ProgressViewHolder;
import unnamed.RecyclerDividerDecoration;
import jp.co.cyvalia.novel_manage.R;

public class PrizeEntryActivity extends AppCompatActivity implements ContentsAdapter.ScoreTargetAdapterCallbacks, ContractViewHolder.ContractListener {
    /**
     * リストの項目数
     */
    private static final int DEFAULT_ITEM_COUNT = 3;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Runs delayed error-dialog tasks. onDestroy clears it, so a pending retry loop stops with the
     * activity.
     */
    public Handler mErrorEventHandler = new Handler();
    /**
     * True between onResume and onPause. The error task uses it to avoid showing a dialog while
     * the activity is not in the foreground.
     */
    public boolean mIsVisibility = false;

    public ActivityPrizeEntryBinding binding;

    public WebContPrizeEntryEntity.ContentEntity contentEntity;
    public WebContPrizeEntryEntity.PrizeEntity prizeEntry;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Viewの設定
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webcontprize_entry);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ContentsAdapter(this));
        binding.recyclerView.addItemDecoration(new RecyclerDividerDecoration(this));

        // The adapter is attached above, but RecyclerView binds rows in a later layout pass, so
        // both fields are set before onBindViewHolder reads them. A missing extra leaves the field
        // null.
        contentEntity = (WebContPrizeEntryEntity.ContentEntity)getIntent().
                getSerializableExtra("contentEntity");
        prizeEntry = (WebContPrizeEntryEntity.PrizeEntity)getIntent().
                getSerializableExtra("prizeEntity");
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisibility = true;

        // Guarded because onResume can run repeatedly and registering an already registered
        // subscriber with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVisibility = false;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        mErrorEventHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // region ScoreTargetAdapterCallbacks

    @Override
    public int getItemCount(RecyclerView.Adapter aRecyclerAdapter) {
        // The row count is always 3, regardless of the entities: one row per row kind.
        return DEFAULT_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter aRecyclerAdapter, int aPosition) {
        int type;
        // Positions map one to one onto view types: 0 is the header, 1 the progress heading, 2 the
        // contract row. Any later position would also map to the contract row.
        switch (aPosition) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = 2;
                break;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter aRecyclerAdapter, ViewGroup aParent, int aViewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(this);

        // Creates one holder class per view type returned by getItemViewType; the switch covers
        // types 0 to 2.
        switch (aViewType) {
            case 0:
                holder = new PrizeEntryViewHolder(inflater, aParent);
                break;
            case 1:
                holder = new ProgressViewHolder(inflater, aParent);
                break;
            case 2:
                holder = new ContractViewHolder(inflater, aParent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter aRecyclerAdapter, RecyclerView.ViewHolder aViewHolder, int aPosition) {

        // Dispatches on the adapter's view type rather than on the position, so binding stays
        // consistent with getItemViewType.
        int type = aRecyclerAdapter.getItemViewType(aPosition);

        switch (type) {
            case 0:
                PrizeEntryViewHolder viewHolder = (PrizeEntryViewHolder)aViewHolder;
                ContentInfo contentInfo = contentEntity.content_info;
                viewHolder.loadThumbnail(contentInfo.cover_url, contentInfo.category_id);
                String title = contentEntity.content_info.title;
                ((TextView) viewHolder.itemView.findViewById(R.id.content_title)).setText(title);
                String categoryName = contentEntity.content_info.category_name;
                ((TextView) viewHolder.itemView.findViewById(R.id.category_name)).setText(categoryName);
                viewHolder.bindPrizeEntry(contentEntity, null);
                break;
            case 1: {
                ProgressViewHolder holder = (ProgressViewHolder) aViewHolder;
                holder.setHeaderText(getString(R.string.prize_entry_in_progress));
                // The color is passed as a resource id, not as a resolved color value.
                holder.setHeaderTextColor(R.color.gray_500);
                break;
            }
            case 2: {
                ContractViewHolder holder = (ContractViewHolder) aViewHolder;
                String contract_notes = prizeEntry.contract_notes;
                // The same holder handles clicks on the agree, link and entry views, and it gets
                // this activity as its ContractListener.
                holder.listener = this;
                holder.itemView.findViewById(R.id.contract_agree).setOnClickListener(holder);
                holder.itemView.findViewById(R.id.contract_link).setOnClickListener(holder);
                ((TextView) holder.itemView.findViewById(R.id.contract_notes)).setText(contract_notes);
                ((Button) holder.itemView.findViewById(R.id.entry_button)).setOnClickListener(holder);
                break;
            }
            default:
                break;
        }
    }

    // endregion

    // region PrizeEntryEvent
    public void onEvent(PrizeEntryApiModel.SuccessEvent event) {
        // Success events carry a caller tag. Only events tagged for this screen finish it, so
        // results of the same event type posted for other callers are ignored.
        if (!event.callerTag.equals("PrizeEntryActivity")) {
            return;
        }

        Intent intent = new Intent();
        // The caller receives the entered content's citi_cont_id along with RESULT_OK.
        intent.putExtra("citi_cont_id", contentEntity.content_info.citi_cont_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onEvent(final PrizeEntryApiModel.ErrorEvent event) {
        // Hides the progress indicator, then builds a dialog with an empty title and the server's
        // error messages.
        binding.progressLayout.progressbar.setVisibility(View.GONE);
        // エラーダイアログを表示
        final DialogOkFragment dialogFragment = DialogOkFragment.newInstance(
                "",
                event.getResults().body.error_message_list,
                false);

        final Runnable task = new Runnable() {
            // 100msec後にエラーダイアログを表示する
            @Override
            public void run() {
                // The dialog is shown only while the activity is resumed. Otherwise the task
                // reposts itself every 100 ms until the activity is visible or onDestroy clears
                // the handler. For example, an error that arrives while the screen is paused shows
                // on the first 100 ms check after onResume.
                if (mIsVisibility) {
                    dialogFragment.show(getFragmentManager(), "PrizeEntryActivity");
                } else {
                    // Activityが非アクティブの場合は再試行する
                    mErrorEventHandler.removeCallbacks(this);
                    mErrorEventHandler.postDelayed(this, 100);
                }
            }
        };

        mErrorEventHandler.removeCallbacks(task);
        // The first attempt runs 100 ms after the error event.
        mErrorEventHandler.postDelayed(task, 100);
    }
    // endregion
}

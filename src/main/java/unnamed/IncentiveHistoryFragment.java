/*
 * Shows the score history as a list that pages in as it is scrolled. loadData makes a fresh model
 * and asks for the first page; the scroll listener asks for the next one while the last result
 * says there is more. Results come back over the event bus to the onEvent methods, which keep only
 * events tagged with TAG, store the entity and refresh the list. The shared ContentsAdapter calls
 * back into this fragment for counts, view types and binding, and a click on a row's reissue
 * button opens the mail reissue page for that row.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity;
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.models.AbstractPagingListModel;
import jp.co.cyvalia.commonlibrary.models.requestParams.PagingListRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;
import jp.co.cyvalia.commonlibrary.views.listeners.OnPagingScrollListener;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.IncentiveMailReissueActivity;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveHistoryEntity;

/**
 * The score history tab: the score held and when part of it lapses, then the gains and uses, page
 * by page as the list is scrolled. A use whose exchange mail can be sent again offers that.
 */
public class IncentiveHistoryFragment extends BaseListFragment
        implements ContentsAdapter.ScoreTargetAdapterCallbacks, View.OnClickListener {
    /**
     * Given to the model as its caller tag and checked in both onEvent methods.
     */
    public static final String TAG = IncentiveHistoryFragment.class.getSimpleName();

    /**
     * Null before the first page arrives and after a first page fails; getItemCount then gives 0.
     */
    public IncentiveHistoryEntity historyEntity;
    public IncentiveHistoryModel historyModel;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Next pages are only requested by scrolling, after the first page has been loaded.
        recyclerView.addOnScrollListener(new OnPagingScrollListener() {
            @Override
            public void onLoadNextPage() {
                // next_page from the last result stops requests past the final page; a null entity
                // means no first page has arrived yet.
                if (historyEntity != null && historyEntity.next_page) {
                    request(false);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // A new model each time restarts paging from the first page.
        historyModel = new IncentiveHistoryModel(getContext(),
                RequestQueueManager.getInstance().getRequestQueue(requireContext()), TAG);
        request(true);
    }

    /**
     * The request code tells the model which page to fetch; the progress indicator is shown until
     * an event for TAG arrives.
     */
    public void request(boolean first) {
        if (first) {
            historyModel.setFirstRequestCode();
        } else {
            historyModel.setNextRequestCode();
        }
        // This fragment is registered with the controller as the receiver of the model's events,
        // so the onEvent methods get the results.
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(historyModel, new PagingListRequestParams(getActivity()));
        controller.execute();
        showProgress();
    }

    public void onEvent(AbstractPagingListModel.SuccessEvent event) {
        // Other lists may post the same event types on the bus, so events with another tag are
        // ignored.
        if (!event.callerTag.equals(TAG)) {
            return;
        }
        hideProgress();
        // The entity is replaced by the event's results and the list is redrawn from it.
        historyEntity = (IncentiveHistoryEntity) event.getResults();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(AbstractPagingListModel.FailureEvent event) {
        if (!event.callerTag.equals(TAG)) {
            return;
        }
        hideProgress();
        // A failed next page keeps the lines already shown.
        if (event.requestCode == AbstractPagingListModel.RequestCode.First) {
            // Clearing the entity empties the list, since getItemCount returns 0 for null.
            historyEntity = null;
            showErrorMessages(event.getResults().body.error_message_list, false);
        }
    }

    /**
     * The header, then one row a line, or one no-data row.
     */
    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // One header row plus the lines, and at least one row for the no-data text: 3 lines give 4
        // rows, 0 lines give 2.
        return historyEntity == null ? 0 : 1 + Math.max(historyEntity.getListSize(), 1);
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // View types are 0 for the header, 1 for a line and 2 for the no-data row, which only
        // appears when the list is empty.
        return position == 0 ? 0 : historyEntity.isEmpty() ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (viewType) {
            case 0:
                // The header row uses ProgressViewHolder for its text.
                return new ProgressViewHolder(inflater, parent);
            case 1:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_incentive_score_history, parent, false)) {
                };
            default:
                return new NodataTextViewHolder(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        switch (adapter.getItemViewType(position)) {
            case 0: {
                String text = getString(R.string.incentive_gain_score, historyEntity.gain_score);
                // Without a next lapsing score the header shows only the score held.
                if (historyEntity.next_lose_score != null) {
                    text += "\n" + getString(R.string.incentive_next_lose, historyEntity.next_lose_time, historyEntity.next_lose_score);
                }
                ((ProgressViewHolder) holder).setHeaderText(text);
                break;
            }
            case 1: {
                // Position 1 is the first line, so the header is subtracted.
                IncentiveHistoryEntity.ScoreHistoryEntity.ScoreHistoryInfo info =
                        historyEntity.getList().get(position - 1).score_history_info;
                ((TextView) holder.itemView.findViewById(R.id.item_incentive_score_history_text))
                        .setText(getString(R.string.incentive_history_row, info.date, info.name, info.score));
                View reissue = holder.itemView.findViewById(R.id.item_incentive_score_history_reissue);
                // The reissue button is shown only for a use whose reissue is enabled.
                reissue.setVisibility(info.isConsumed() && info.enableReissue() ? View.VISIBLE : View.GONE);
                // The tag carries the id that onClick puts into the reissue URL.
                reissue.setTag(info.incentivePtInfoId);
                reissue.setOnClickListener(this);
                break;
            }
            default:
                ((NodataTextViewHolder) holder).setText(R.string.incentive_history_nodata);
                break;
        }
    }

    /**
     * Opens the page that sends the exchange mail of that use again.
     */
    @Override
    public void onClick(View v) {
        // The id stored on the button becomes a path segment of the reissue API URL.
        String url = ApiUtils.getApiUrl("api/incentive/mailReissue/" + v.getTag() + "/");
        // The page opens in the mail reissue web view activity, titled with the reissue string.
        Intent intent = AbstractWebViewActivity.createIntent(getContext(), IncentiveMailReissueActivity.class, url,
                getString(R.string.incentive_mail_reissue));
        startActivity(intent);
    }
}

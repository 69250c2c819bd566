/*
 * Requests the prize history with PrizeHistoryModel through a NeedsLoginModelController and keeps
 * the result in historyEntity, which the ContentsAdapter callbacks read for every row. The success
 * event stores the entity and redraws; the error event clears it and shows the messages. While
 * historyEntity is null the list has no rows, an empty history shows one no-data row, and
 * otherwise each row is whatever get(position) returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeHistoryEntity;

/**
 * The past results tab: each year, its contests and under each the author's novels with their
 * rank and prize.
 */
public class PrizeHistoryFragment extends BaseListFragment implements ContentsAdapter.ScoreTargetAdapterCallbacks {
    public static final String TAG = PrizeHistoryFragment.class.getSimpleName();

    public WebContPrizeHistoryEntity historyEntity;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void loadData() {
        PrizeHistoryModel model = new PrizeHistoryModel(getContext(),
                RequestQueueManager.getInstance().getRequestQueue(requireContext()), TAG);
        // setModel gets null params; execute then runs the request, and the progress stays shown
        // until either event hides it.
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, null);
        controller.execute();
        showProgress();
    }

    public void onEvent(PrizeHistoryModel.ApiSuccessEvent event) {
        hideProgress();
        historyEntity = (WebContPrizeHistoryEntity) event.getResults();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(PrizeHistoryModel.ApiErrorEvent event) {
        // Cleared so getItemCount gives 0 from then on.
        historyEntity = null;
        hideProgress();
        showErrorMessages(event.getResults().body.error_message_list, false);
    }

    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // Example: null gives 0 rows, an empty history gives 1 no-data row, and five entries give
        // five rows.
        return historyEntity == null ? 0 : Math.max(historyEntity.size(), 1);
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // Only called when historyEntity is set, since the count is 0 otherwise; type 1 is the
        // no-data row.
        return historyEntity.size() == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Type 0 rows use the one-line header holder for years, contests and novels alike.
        return viewType == 0 ? new ProgressViewHolder(inflater, parent) : new NodataTextViewHolder(inflater, parent);
    }

    /**
     * get(position) gives a year, a contest or a novel, in the order the list shows them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        if (adapter.getItemViewType(position) == 1) {
            ((NodataTextViewHolder) holder).setText(R.string.prize_history_nodata);
            return;
        }
        Object item = historyEntity.get(position);
        String text;
        if (item instanceof WebContPrizeHistoryEntity.HistoryEntity) {
            text = ((WebContPrizeHistoryEntity.HistoryEntity) item).year;
        } else if (item instanceof WebContPrizeHistoryEntity.PrizeEntity) {
            WebContPrizeHistoryEntity.PrizeInfo prize = ((WebContPrizeHistoryEntity.PrizeEntity) item).cont_prize_info;
            text = getString(R.string.prize_history_prize_row, prize.title, prize.term_month);
        } else {
            WebContPrizeHistoryEntity.ContentEntity content = (WebContPrizeHistoryEntity.ContentEntity) item;
            WebContPrizeHistoryEntity.ContentEntity.HistoryInfo info = content.prize_history_info;
            text = getString(R.string.prize_results_row, content.content_info.title, info.rank, info.point);
            // A novel without a prize gets no second line; with one, the prize name is added below
            // the formatted row.
            if (info.prize_type != null) {
                text += "\n" + info.prize_type.name;
            }
        }
        ((ProgressViewHolder) holder).setHeaderText(text);
    }
}

/*
 * Shows the incentive summary as a list loaded once when loadData runs. The result arrives over
 * the event bus; a success stores the entity and refreshes the list, and an error clears it and
 * shows the error messages. Every row uses the same ProgressViewHolder with one header text: the
 * score gained, yesterday's score, then one line per novel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveSummaryEntity;

/**
 * The incentive summary tab: the score gained so far and yesterday, then each novel and whether it
 * earns incentive scores.
 */
public class IncentiveSummaryFragment extends BaseListFragment implements ContentsAdapter.ScoreTargetAdapterCallbacks {
    public static final String TAG = IncentiveSummaryFragment.class.getSimpleName();

    public IncentiveSummaryEntity summaryEntity;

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
        IncentiveSummaryModel model = new IncentiveSummaryModel(getContext(),
                RequestQueueManager.getInstance().getRequestQueue(requireContext()), TAG);
        // The controller is told to send this model's events to this fragment.
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setCallerForReRegisterEventBus(this);
        controller.setModel(model, new BaseRequestParams(getActivity()));
        controller.execute();
        showProgress();
    }

    /**
     * Unlike the history tab, neither handler checks a caller tag, so every summary event on the
     * bus is taken.
     */
    public void onEvent(IncentiveSummaryModel.IncentiveSummaryEvent event) {
        hideProgress();
        summaryEntity = (IncentiveSummaryEntity) event.getResults();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(IncentiveSummaryModel.IncentiveSummaryErrorEvent event) {
        // A null entity makes the item count 0, so the list empties.
        summaryEntity = null;
        hideProgress();
        showErrorMessages(event.getResults().body.error_message_list, false);
    }

    /**
     * Two score rows, then one row a novel.
     */
    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // Two score rows plus one per novel: 3 novels give 5 rows, and an empty list still shows
        // the 2 score rows.
        return summaryEntity == null ? 0 : 2 + summaryEntity.sizeOfList();
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // Every row has view type 0, so one holder type serves all of them.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        return new ProgressViewHolder(LayoutInflater.from(getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        ProgressViewHolder row = (ProgressViewHolder) holder;
        if (position == 0) {
            row.setHeaderText(getString(R.string.incentive_gain_score, summaryEntity.gain_score));
        } else if (position == 1) {
            row.setHeaderText(getString(R.string.incentive_yesterday_score, summaryEntity.yesterday_score));
        } else {
            // Positions 0 and 1 hold the scores, so position 2 is the first novel.
            IncentiveSummaryEntity.ContentEntity content = summaryEntity.getFromList(position - 2);
            // The string depends on whether the novel earns scores, and the novel's title is put
            // into it.
            row.setHeaderText(getString(content.incentive_info.enabled ? R.string.incentive_enabled
                    : R.string.incentive_disabled, content.content_info.title));
        }
    }
}

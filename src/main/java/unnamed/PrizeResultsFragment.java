/*
 * Requests the open contest list with PrizeOpenListModel and keeps the result in openEntity for
 * the ContentsAdapter callbacks. Row 0 is the contest; the rows after it are the entered novels,
 * read at position - 1, or a single no-data row when there are none. A not-found error code
 * reaches showErrorMessages as an empty state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.models.entities.WebContPrizeOpenEntity;

/**
 * The contest results tab: the contest, then the author's entered novels with their rank.
 */
public class PrizeResultsFragment extends BaseListFragment implements ContentsAdapter.ScoreTargetAdapterCallbacks {
    public static final String TAG = PrizeResultsFragment.class.getSimpleName();

    public WebContPrizeOpenEntity openEntity;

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
        PrizeOpenListModel model = new PrizeOpenListModel(getContext(),
                RequestQueueManager.getInstance().getRequestQueue(requireContext()), TAG);
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setCallerForReRegisterEventBus(this);
        // Null params suffice because PrizeOpenListModel.executeIfSucceededLogin ignores them.
        controller.setModel(model, null);
        controller.execute();
        showProgress();
    }

    public void onEvent(PrizeOpenListModel.OpenListEvent event) {
        hideProgress();
        openEntity = (WebContPrizeOpenEntity) event.getResults();
        // The adapter reads openEntity through the callbacks, so a redraw is enough to show the
        // new rows.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onEvent(PrizeOpenListModel.OpenListErrorEvent event) {
        // Cleared so getItemCount gives 0 until the next success.
        openEntity = null;
        hideProgress();
        // No contest is an empty state, not a failure to retry.
        boolean empty = event.getResults().getErrorCode() == ApiErrorCodes.NOVELS_WEB_CONT_PRIZE_NOT_FOUND.getCode();
        showErrorMessages(event.getResults().body.error_message_list, empty);
    }

    /**
     * The contest, then one row a novel, or one no-data row.
     */
    @Override
    public int getItemCount(RecyclerView.Adapter adapter) {
        // Example: three novels give 1 + 3 = 4 rows; none give 1 + 1 = 2, the contest and the
        // no-data row.
        return openEntity == null ? 0 : 1 + Math.max(openEntity.sizeOfList(), 1);
    }

    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position) {
        // Row 0 is always the contest header; other rows are no-data only when the list is empty.
        return position == 0 || openEntity.sizeOfList() > 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Type 0 covers both the contest header and the novel rows.
        return viewType == 0 ? new ProgressViewHolder(inflater, parent) : new NodataTextViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        if (adapter.getItemViewType(position) == 1) {
            ((NodataTextViewHolder) holder).setText(R.string.prize_results_nodata);
        } else if (position == 0) {
            ((ProgressViewHolder) holder).setHeaderText(getString(R.string.prize_history_prize_row,
                    openEntity.cont_prize_info.title, openEntity.cont_prize_info.term));
        } else {
            // Position 1 maps to list index 0, since row 0 is the contest.
            WebContPrizeOpenEntity.ContentEntity content = openEntity.getFromList(position - 1);
            ((ProgressViewHolder) holder).setHeaderText(getString(R.string.prize_results_row,
                    content.content_info.title, content.prize_info.rank, content.prize_info.point));
        }
    }
}

/*
 * Shows one line chart per score target from an incentive report, or a single no-data row when the
 * report has none. loadData sends the report request through an event-bus controller and shows
 * progress. The two onEvent handlers take the success or error event, store the entity or clear
 * it, and hide progress. On success a shared ceiling, highScore, is computed once and applied to
 * every row's viewport, so all charts share one vertical scale. The adapter calls back into this
 * fragment for the item count, view types, holder creation and binding.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager;
import jp.co.cyvalia.commonlibrary.views.viewholders.NodataTextViewHolder;
import jp.co.cyvalia.novel_manage.activities.IncentiveDetailActivity;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;

import lecho.lib.hellocharts.model.Viewport;

public class IncentiveProspectiveFragment extends BaseListFragment implements ContentsAdapter.ScoreTargetAdapterCallbacks {
    public static final String TAG = IncentiveProspectiveFragment.class.getSimpleName();
    /**
     * Chart ceiling shared by every row. It is 0 until the first successful load and at least 500
     * after it.
     */
    public int highScore;
    public IncentiveProspectiveEntity prospectiveEntity = null;

    /**
     * Type 4 is the no-data row and 3 is a chart row. The choice depends only on whether the list
     * is empty, never on position, which fits getItemCount's single row for an empty list.
     */
    @Override
    public int getItemViewType(RecyclerView.Adapter adapter, int position)
    {
        // 0件であることも考慮
        return this.prospectiveEntity.score_target_info_list.size() == 0 ? 4 : 3;
    }

    @Override
    public RecyclerView.Adapter createAdapter()
    {
        return new ContentsAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView.Adapter adapter, ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder vh = null;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (viewType)
        {
            case 3:
                // Inflated without a parent, because RecyclerView attaches item views itself.
                final ChartItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_incentive_prospective_line_chart, null, false);
                vh = new ItemViewHolder(getContext(), binding);
                break;
            case 4:
                vh = new NodataTextViewHolder(inflater, parent);
                break;
            // Any other view type gives a null holder.
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position)
    {
        // This uses the same emptiness test as getItemViewType, so each cast matches the holder
        // type that was created.
        if (this.prospectiveEntity.score_target_info_list.size() == 0)
        {
            NodataTextViewHolder nodataTextViewHolder = (NodataTextViewHolder) holder;
            nodataTextViewHolder.setText(R.string.report_no_props_data);
        }
        else
        {
            initItem((ItemViewHolder) holder, position);
        }
    }

    private void initItem(final ItemViewHolder itemHolder, final int position)
    {
        IncentiveProspectiveEntity.ScoreTargetEntity entity = prospectiveEntity.getFromList(position);
        final int localHighScore = highScore;

        itemHolder.binding.titleTextView.setText(entity.score_target_info.title);
        itemHolder.binding.chartContainer.setVisibility(View.VISIBLE);
        itemHolder.binding.colorView.setBackgroundColor(ScoreTargetChartHelper.getColor(itemHolder.context, entity));
        itemHolder.binding.averageScoreTextView.setText(ScoreTargetChartHelper.formatScore(entity.score_target_info.getAverageScore()));

        itemHolder.binding.lineChartView.setZoomEnabled(false);
        itemHolder.binding.lineChartView.setLineChartData(ScoreTargetChartHelper.createChartData(itemHolder.context, entity));
        // The chart's computed maximum viewport is copied, then all four edges are overridden: y
        // runs from 0 to highScore and x from 0 to 28, whatever the row's own data range. Setting
        // both the maximum and the current viewport while zoom is off keeps that frame fixed.
        Viewport maximumViewPort = itemHolder.binding.lineChartView.getMaximumViewport();
        Viewport newViewport = new Viewport(maximumViewPort);
        newViewport.bottom = 0.0f;
        newViewport.top = (float) localHighScore;
        newViewport.left = 0.0f;
        newViewport.right = 28.0f;
        itemHolder.binding.lineChartView.setMaximumViewport(newViewport);
        itemHolder.binding.lineChartView.setCurrentViewport(newViewport);

        // At click time the handler reads the entity and highScore from the fragment again and
        // keeps only the position, so it passes current values after a reload.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = IncentiveProspectiveFragment.this.getActivity();
                IncentiveProspectiveEntity.ScoreTargetEntity target = IncentiveProspectiveFragment.this.prospectiveEntity.getFromList(position);
                int currentHighScore = IncentiveProspectiveFragment.this.highScore;
                Intent intent = new Intent(activity, IncentiveDetailActivity.class);
                intent.putExtra("intent_key_score_target_entity", target);
                intent.putExtra("intent_key_high_score", currentHighScore);
                IncentiveProspectiveFragment.this.startActivity(intent);
            }
        };
        itemHolder.binding.detailButton.setVisibility(View.VISIBLE);
        itemHolder.binding.detailButton.setOnClickListener(onClickListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onEvent(IncentiveReportModel.ReportEvent event)
    {
        hideProgress();
        this.prospectiveEntity = (IncentiveProspectiveEntity) event.getResults();
        int index = 0;
        int maxHigh = 0;
        // The chart scale follows the first entry without a master category.
        while (index < this.prospectiveEntity.sizeOfList()) {
            IncentiveProspectiveEntity.ScoreTargetEntity.ScoreTargetInfo scoreTargetInfo = this.prospectiveEntity.getFromList(index).score_target_info;
            if (scoreTargetInfo.master_category_id == null) {
                int scoreFeed = scoreTargetInfo.getHighScore();
                // Above 500 the score is rounded up to the next hundred: 1234 gives (12+1)*100 =
                // 1300, 800 gives 900, and 600 gives 700. Scores of 500 or less are kept as they
                // are.
                if (scoreFeed > 500) {
                    scoreFeed = ((scoreFeed / 100) + 1) * 100;
                }
                maxHigh = scoreFeed;
                break;
            }
            index++;
        }
        // When every target has a master category, or the list is empty, maxHigh stays 0 and the
        // ceiling becomes 500.
        this.highScore = Math.max(500, maxHigh);
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount(RecyclerView.Adapter adapter)
    {
        // prospectiveEntity is null before the first load and after an error, which gives an empty
        // list.
        // A loaded but empty list still has one row, the no-data row.
        return this.prospectiveEntity != null ? Math.max(1, this.prospectiveEntity.score_target_info_list.size()) : 0;
    }

    @Override
    public void loadData()
    {
        // The request queue comes from the app-wide RequestQueueManager, and the model is tagged
        // with this fragment's class name.
        RequestQueue download = RequestQueueManager.getInstance().getRequestQueue(requireContext());
        IncentiveReportModel model = new IncentiveReportModel(getContext(), download, TAG);
        NeedsLoginModelController controller = new EventBusRegistrar(getActivity());
        controller.setModel(model, new BaseRequestParams(getActivity()));
        controller.execute();
        showProgress();
    }

    public void onEvent(IncentiveReportModel.ReportErrorEvent event)
    {
        new StringBuilder().append("onEvent :IncentiveProspectiveModel.FailureEvent").append(event);
        // From here getItemCount returns 0.
        this.prospectiveEntity = null;
        hideProgress();
        showErrorMessages(event.getResults().body.error_message_list, false);
    }

}

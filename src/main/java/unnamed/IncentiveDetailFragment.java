/*
 * Shows one score target in detail: its chart at the top and below it a list of its scores, one
 * row per entry. Both the entity and the high score come from the fragment's arguments, and the
 * chart's vertical range runs from zero to that high score, so the chart matches the scale of the
 * list the target was opened from. The row adapter is an inner class that reads the same entity
 * field.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;

import lecho.lib.hellocharts.model.Viewport;

/**
 * One score target: its chart on the scale of the list it came from, then its score day by day.
 */
public class IncentiveDetailFragment extends Fragment {

    public IncentiveProspectiveListBinding binding;
    public IncentiveProspectiveEntity.ScoreTargetEntity entity;
    public int highScore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set; a missing key leaves entity null and
        // the lines below fail.
        entity = (IncentiveProspectiveEntity.ScoreTargetEntity) requireArguments().getSerializable("bundle_key_score_target_entity");
        // Missing, this reads 0, which would make the chart's top equal its bottom.
        highScore = requireArguments().getInt("bundle_key_high_score");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_incentive_prospective_detail, container, false);

        ChartItemBinding chart = binding.chartItemBinding;
        chart.titleTextView.setText(entity.score_target_info.title);
        chart.colorView.setBackgroundColor(ScoreTargetChartHelper.getColor(requireContext(), entity));
        chart.averageScoreTextView.setText(ScoreTargetChartHelper.formatScore(entity.score_target_info.getAverageScore()));
        // The detail button is hidden since this screen is already the detail.
        chart.detailButton.setVisibility(View.GONE);
        // With zoom off the user cannot leave the fixed window set below.
        chart.lineChartView.setZoomEnabled(false);
        chart.lineChartView.setLineChartData(ScoreTargetChartHelper.createChartData(requireContext(), entity));
        // Copies the maximum viewport and then overrides all four edges, so nothing of the
        // original range survives.
        Viewport viewport = new Viewport(chart.lineChartView.getMaximumViewport());
        viewport.bottom = 0.0f;
        viewport.top = (float) highScore;
        viewport.left = 0.0f;
        viewport.right = 28.0f;
        chart.lineChartView.setMaximumViewport(viewport);
        // The current viewport is set to the same range, so the whole range is shown at once.
        chart.lineChartView.setCurrentViewport(viewport);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new ScoreAdapter());
        return binding.getRoot();
    }

    /**
     * One row a day, newest first.
     */
    public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return entity.score_target_info.sizeOfList();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.score_list_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads the list from its end: with 5 entries, position 0 shows index 4 and position 4
            // shows index 0.
            IncentiveProspectiveEntity.ScoreTargetEntity.ScoreTargetInfo.ScoreEntity.ScoreInfo info =
                    entity.score_target_info.getFromList(getItemCount() - 1 - position).score_info;
            ((TextView) holder.itemView.findViewById(R.id.score_list_row_title))
                    .setText(getString(R.string.incentive_score_row, info.date, info.score));
        }
    }
}

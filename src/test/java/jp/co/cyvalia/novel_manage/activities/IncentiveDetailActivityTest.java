/*
 * A single test that builds the score detail screen from a score target and a high score put on
 * the intent by hand, under the plain Application class and without a session. It checks what the
 * detail fragment shows from those two extras: the title, the average of the days' scores, a chart
 * whose top is the high score, and the days listed in reverse of their input order.
 */
package jp.co.cyvalia.novel_manage.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity.ScoreTargetEntity;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity.ScoreTargetEntity.ScoreTargetInfo.ScoreEntity;

import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.IncentiveDetailFragment;

/** A score target's detail: its chart on the list's scale and its days, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncentiveDetailActivityTest {

    private static ScoreEntity day(String date, int score) {
        // Builds one day of a target's score list, filling only the date and score the screen
        // reads.
        ScoreEntity entity = new ScoreEntity();
        entity.score_info = new ScoreEntity.ScoreInfo();
        entity.score_info.date = date;
        entity.score_info.score = score;
        return entity;
    }

    @Test
    public void showsTheTargetsChartAndItsDays() {
        ScoreTargetEntity target = new ScoreTargetEntity();
        target.score_target_info = new ScoreTargetEntity.ScoreTargetInfo();
        target.score_target_info.title = "合計";
        // Oldest first: the average shown, (30 + 90) / 2, is 60, displayed as "60.0pt".
        target.score_target_info.score_info_list = Arrays.asList(day("06/01", 30), day("06/02", 90));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncentiveDetailActivity.class)
                .putExtra("intent_key_score_target_entity", target)
                .putExtra("intent_key_high_score", 500);

        IncentiveDetailActivity activity = Robolectric.buildActivity(IncentiveDetailActivity.class, intent).setup().get();

        IncentiveDetailFragment fragment = (IncentiveDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertEquals("合計", fragment.binding.chartItemBinding.titleTextView.getText().toString());
        assertEquals("60.0pt", fragment.binding.chartItemBinding.averageScoreTextView.getText().toString());
        LineChartView chart = fragment.binding.chartItemBinding.lineChartView;
        // The top comes from the 500 on the intent, not from the largest day's 90.
        assertEquals(500f, chart.getMaximumViewport().top, 0f);
        assertEquals(2, chart.getLineChartData().getLines().get(0).getValues().size());
        RecyclerView days = fragment.binding.recyclerView;
        // A RecyclerView creates view holders only when measured and laid out; without this the
        // lookup below would return null.
        days.measure(0, 0);
        days.layout(0, 0, 480, 800);
        assertEquals(2, days.getAdapter().getItemCount());
        TextView newest = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.score_list_row_title);
        // Position 0 shows 06/02, the last of the two days given, so the list is in reverse order
        // of its input.
        assertEquals("06/02　90pt", newest.getText().toString());
    }
}

/*
 * Turns a score target entity into chart pieces for the hellocharts library. It produces a colour
 * picked by master category, a score string with one decimal place, and a LineChartData.
 * createChartData walks the target info's list in index order, making one point and one labelled
 * x-axis value per entry. It draws a single line coloured through getColor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.novel_manage.models.entities.IncentiveProspectiveEntity;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

/**
 * Draws a score target's recent daily scores as a line: one point a day, oldest on the left.
 */
public class ScoreTargetChartHelper {

    /**
     * The total (no master category) has its own colour; each master category takes one of the
     * others by its id.
     */
    private static final int[] CATEGORY_COLORS = {
            R.color.chart_category_1, R.color.chart_category_2, R.color.chart_category_3, R.color.chart_category_4};

    public static int getColor(Context context, IncentiveProspectiveEntity.ScoreTargetEntity entity) {
        Integer masterCategoryId = entity.score_target_info.master_category_id;
        // Math.abs keeps the index non-negative: for example, id 6 picks 6 % 4 = 2, the third
        // colour, and id -5 picks 5 % 4 = 1, the second.
        int colorResId = masterCategoryId == null ? R.color.chart_total
                : CATEGORY_COLORS[Math.abs(masterCategoryId) % CATEGORY_COLORS.length];
        // The resource id is resolved here, so callers receive a colour value rather than a
        // resource id.
        return ResourcesUtils.getColor(context, colorResId);
    }

    /**
     * One decimal place: 6.0 is shown as "6.0pt".
     */
    public static String formatScore(double score) {
        // The fixed Locale.JAPAN keeps a dot as the decimal mark whatever the device's locale is.
        return String.format(Locale.JAPAN, "%.1fpt", score);
    }

    public static LineChartData createChartData(Context context, IncentiveProspectiveEntity.ScoreTargetEntity entity) {
        IncentiveProspectiveEntity.ScoreTargetEntity.ScoreTargetInfo info = entity.score_target_info;
        List<PointValue> points = new ArrayList<>();
        List<AxisValue> dates = new ArrayList<>();
        // Index i is both the point's x value and the axis position, so the date label at i sits
        // under the score at i; an empty list yields a line with no points.
        for (int i = 0; i < info.sizeOfList(); i++) {
            IncentiveProspectiveEntity.ScoreTargetEntity.ScoreTargetInfo.ScoreEntity.ScoreInfo scoreInfo =
                    info.getFromList(i).score_info;
            points.add(new PointValue(i, scoreInfo.score));
            dates.add(new AxisValue(i).setLabel(scoreInfo.date));
        }
        Line line = new Line(points).setColor(getColor(context, entity)).setHasPoints(true);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(new Axis(dates));
        // The y axis gets no labels of its own; setHasLines turns on its lines across the chart.
        data.setAxisYLeft(new Axis().setHasLines(true));
        return data;
    }
}

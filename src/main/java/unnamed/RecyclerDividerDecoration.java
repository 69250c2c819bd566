/*
 * Draws a divider drawable over the list under each attached child of a RecyclerView, spanning the
 * width inside the horizontal padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    /**
     * When false, the divider under the last attached child is skipped; the constructor sets it to
     * true.
     */
    public boolean drawLastDivider;

    public RecyclerDividerDecoration(Context context) {
        divider = ResourcesUtils.getDrawable(context, R.drawable.shape_recycler_view_divider);
        drawLastDivider = true;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        final int max =  drawLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < max; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 200, bottom margin 4 and an 8 px divider gets bounds
            // from 204 to 212.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            // Follows the child's alpha, so a fading item fades its divider: alpha 0.5 gives 127.
            int alpha = (int) (child.getAlpha() * 255);
            divider.setAlpha(alpha);
            divider.draw(canvas);
        }
    }
}

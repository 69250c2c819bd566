/*
 * Positions an indicator drawable between a start tab and an end tab for a given offset. Its left
 * and right edges are interpolated with two different sine curves, so one edge leads and the other
 * trails; the drawable's own top and bottom are kept.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class GradientTabIndicator extends com.google.android.material.tabs.a {

    /**
     * Returns 1 − cos(fraction·π/2), which rises slowly at first: 0 gives 0, 0.5 gives about
     * 0.293, and 1 gives 1.
     */
    public static float easeOutSine(@FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        return (float) (1.0d - Math.cos((fraction * 3.141592653589793d) / 2.0d));
    }

    @Override
    public void b(TabLayout tabLayout, View startTab, View endTab, float offset, @NonNull Drawable drawable) {
        RectF startBounds = com.google.android.material.tabs.a.a(tabLayout, startTab);
        RectF endBounds = com.google.android.material.tabs.a.a(tabLayout, endTab);
        float leftFraction;
        float rightFraction;
        // The edge facing the direction of travel moves ahead of the trailing edge.
        if (startBounds.left < endBounds.left) {
            float easeOutSine = easeOutSine(offset);
            // sin(offset·π/2) is about 0.707 at offset 0.5. When moving right, the right edge has
            // then covered about 0.707 of its distance while the left edge has covered about
            // 0.293.
            rightFraction = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
            leftFraction = easeOutSine;
        } else {
            float easeOutSine2 = (float) Math.sin((offset * 3.141592653589793d) / 2.0d);
            rightFraction = easeOutSine(offset);
            leftFraction = easeOutSine2;
        }
        drawable.setBounds(AnimationInterpolators.lerp((int) startBounds.left, (int) endBounds.left, leftFraction),
                drawable.getBounds().top,
                AnimationInterpolators.lerp((int) startBounds.right, (int) endBounds.right, rightFraction),
                drawable.getBounds().bottom);
    }
}

/*
 * Forwards each frame of a ValueAnimator to the controller: the animated value, which must be a
 * Float or the cast throws ClassCastException, goes to applyAnimatedValue.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarOffsetController controller;

    public AppBarAnimatorListener(AppBarLayout appBarLayout, AppBarOffsetController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float f =  (float) animation.getAnimatedValue();
        this.controller.applyAnimatedValue(f);
    }
}

/*
 * Forwards each frame of a ValueAnimator to the behavior it was built with, passing the animated
 * float to setInterpolation on that behavior's i field.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorUpdateListener(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast needs a float-valued animator, such as one from ValueAnimator.ofFloat; any
        // other value type throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // A frame in which i is null is skipped without error.
        if (behavior.i != null) {
            behavior.i.setInterpolation(value);
        }
    }
}

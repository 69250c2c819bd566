/*
 * Drives a fade by writing each frame of a float-valued animation to the alpha of `c_3` on the
 * held object.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final com.google.android.material.textfield.b hintHolder;

    public AlphaUpdateListener(com.google.android.material.textfield.b hintHolder) {
        this.hintHolder = hintHolder;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast expects a float animator, such as one from `ofFloat`; an int animator would
        // throw `ClassCastException`.
        float newAlpha = (float) animation.getAnimatedValue();
        hintHolder.c_3.setAlpha(newAlpha);
    }
}

/*
 * Ties a circular-reveal widget's drawing cache to the lifetime of one animation. The cache is
 * built when the animator starts and destroyed when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimationListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public CircularRevealAnimationListener(CircularRevealWidget view) {
        this.revealView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the cache is destroyed on that path too.
        this.revealView.destroyCircularRevealCache();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.revealView.buildCircularRevealCache();
    }
}

package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Brackets the reveal animation with the view's hooks: one runs at start and one at end. The end
 * hook also runs after a cancel.
 */
public final class CircularRevealAnimationListener extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.c revealView;

    public CircularRevealAnimationListener(com.google.android.material.circularreveal.c view) {
        this.revealView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.revealView.a();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.revealView.c();
    }
}

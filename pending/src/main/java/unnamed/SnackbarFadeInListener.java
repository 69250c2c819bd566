/*
 * Fades in the content of a transient bottom bar when the animator it listens to starts, and calls
 * the bar's e method once that animator ends. The bar's d field is cast to SnackbarContentLayout,
 * so the listener only works with bars whose d holds that layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeInListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeInListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.bar.e();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.d;
        snackbarContentLayout.e.setAlpha(0.0f);
        // Each fade waits 70 ms and then runs for 180 ms, so it ends 250 ms after the animator
        // starts.
        snackbarContentLayout.e.animate().alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
        // 0 is View.VISIBLE, so an f view that is hidden or gone is left as it is and never faded
        // in.
        if (snackbarContentLayout.f.getVisibility() == 0) {
            snackbarContentLayout.f.setAlpha(0.0f);
            snackbarContentLayout.f.animate().alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
        }
    }
}

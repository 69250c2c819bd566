/*
 * Gives a view a state-driven, animated elevation through a StateListAnimator, using the app bar
 * duration resource. It needs API 21 or higher.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ElevationCompat {
  /**
   * Attribute array holding only the platform stateListAnimator attribute.
   */
  public static final int[] stateListAnimatorAttrs =
      new int[] {android.R.attr.stateListAnimator};

  // Elevation is 0 while liftable but not lifted, the given value while enabled, and 0 otherwise.
  public static void applyElevation(final @NonNull View appBar, float elevation) {
    final int elevDuration =
        appBar.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

    final StateListAnimator sla = new StateListAnimator();
    // The first matching state set wins, so this liftable-but-not-lifted entry must come before
    // the plain enabled entry. Otherwise enabled would always match first.
    sla.addState(new int[] {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
        ObjectAnimator.ofFloat(appBar, "elevation", 0).setDuration(elevDuration));
    sla.addState(new int[] {android.R.attr.enabled},
        ObjectAnimator.ofFloat(appBar, "elevation", elevation).setDuration(elevDuration));
    // The empty state set matches any state and acts as the fallback; a duration of 0 drops the
    // elevation at once.
    sla.addState(new int[0],
        ObjectAnimator.ofFloat(appBar, "elevation", 0).setDuration(0));
    appBar.setStateListAnimator(sla);
  }
}

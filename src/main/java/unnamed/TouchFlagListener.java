/*
 * Touch listener that tells its UserSettingsFragment the switch was touched, without taking over
 * the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFlagListener implements View.OnTouchListener {
   public final UserSettingsFragment owner;

   public TouchFlagListener(UserSettingsFragment owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View noName_0, MotionEvent noName_1) {
      UserSettingsFragment owner = this.owner;
      owner.setSwitchTouched(true);
      // Returning false leaves the event unconsumed, so the view still handles the touch normally.
      return false;
   }

}

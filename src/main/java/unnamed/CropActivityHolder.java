/*
 * Keeps a UCropActivity reference so it can be passed around as an l9.
 */
package unnamed;

import com.yalantis.ucrop.UCropActivity;

public class CropActivityHolder implements l9 {
   public final UCropActivity cropActivity;

   public CropActivityHolder(UCropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }
}

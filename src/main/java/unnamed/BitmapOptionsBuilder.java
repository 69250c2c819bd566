/*
 * Holds two bitmap configs, both defaulting to ARGB_8888, which uses four bytes per pixel.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapOptionsBuilder<T extends BitmapOptionsBuilder> {

  public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

  public Bitmap.Config fallbackConfig = Bitmap.Config.ARGB_8888;

}

/*
 * Offers a drawShadow entry point that takes a Material ShapePath with elevation, outline and
 * shadow sizes; calling it draws nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapePath;

public class ShapeDrawer {
  public void drawShadow(
      @NonNull ShapePath shapePath,
      float elevation,
      float outlineMax,
      float shadowSize) {
    // Always throws a NullPointerException.
    throw null;
  }
}

package unnamed;

import androidx.annotation.NonNull;

public class ShapeDrawer {
  /**
   * Callers must expect this to throw. No shadow is ever drawn.
   */
  public void drawShadow(
      @NonNull ShapeOutline shapePath,
      float elevation,
      float outlineMax,
      float shadowSize) {
    // Always throws a NullPointerException.
    throw null;
  }
}

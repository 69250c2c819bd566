/*
 * Builds a corner as a circular arc whose radius is size times sizeScalar, swept through
 * interpolation degrees from the 180-degree start.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/** A corner shape that renders corners as a rounded arc. */
public class ArcCornerTreatment extends CornerTreatment {


  @Override
  public void getCornerPath(
          @NonNull ShapePath shapePath, float interpolation, float sizeScalar, float size) {
    shapePath.reset(0, size * sizeScalar, 180, 180 - interpolation);
    float diameter = 2 * size * sizeScalar;
    float left = 0;
    float top = 0;
    // The arc's box is a square of side 2r at the origin, so starting at 180 degrees it begins at
    // (0, r), where reset placed the path; e.g. size 10 and scalar 1 give r 10 and a 20x20 box.
    shapePath.addArc(left, top, left + diameter, top + diameter, 180, interpolation);
  }
}

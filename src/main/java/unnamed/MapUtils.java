package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
  /**
   * Create an unmodifiable copy of {@code obj}.
   */
  public static Map unmodifiableCopy(HashMap obj) {
    // Copies first, so later changes to obj do not show through. A null obj throws.
    return Collections.unmodifiableMap(new HashMap<>(obj));
  }
}

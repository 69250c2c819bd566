package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that shows debug information over an image, among it the load time in milliseconds.
 */
public abstract class DebugOverlayDrawable extends Drawable implements LoadTimeTarget {
    public long loadTimeMs;
}

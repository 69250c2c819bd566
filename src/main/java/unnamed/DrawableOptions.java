package unnamed;

import android.graphics.ColorFilter;

/**
 * Settings that DrawableUtils.applyDrawableOptions puts on a drawable. An int of -1 leaves that
 * setting as it is; colorFilter is applied only when colorFilterSet is true.
 */
public class DrawableOptions {
    public int alpha = -1;
    public boolean colorFilterSet = false;
    public ColorFilter colorFilter = null;
    public int dither = -1;
    public int filterBitmap = -1;
}

/*
 * Holds a bitmap's color space and its size as a width-height Pair, which is null if either
 * dimension is -1.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.util.Pair;

public class BitmapInfo {
    public final Pair<Integer, Integer> size;

    public final ColorSpace colorSpace;
    public BitmapInfo(int width, int height, ColorSpace colorSpace) {
        size  = (width != -1 && height != -1)
                ? new Pair<>(width, height)
                : null;
        this.colorSpace = colorSpace;
    }
}

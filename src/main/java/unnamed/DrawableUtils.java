/*
 * Static helpers that copy state from one Drawable to another, attach a callback, apply optional
 * drawing settings and scale a color's alpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

    public static void copyDrawableState(Drawable destination, Drawable source) {
        // Nothing is copied when destination is null or is the source itself. source is used
        // without a null check.
        if (destination != null && destination != source) {
            destination.setBounds(source.getBounds());
            destination.setChangingConfigurations(source.getChangingConfigurations());
            destination.setLevel(source.getLevel());
            // The false argument tells the drawable not to restart its animation when its
            // visibility changes.
            destination.setVisible(source.isVisible(), false);
            destination.setState(source.getState());
        }
    }

    public static void setDrawableCallback(Drawable item, Drawable.Callback callback, ItemHolder itemHolder) {
        if (item != null) {
            item.setCallback(callback);
            if (item instanceof ItemCallback) {
                ((ItemCallback) item).onResult(itemHolder);
            }
        }
    }

    public static void applyDrawableOptions(Drawable item, DrawableOptions drawableOptions) {
        if (item != null && drawableOptions != null) {
            int alpha = drawableOptions.alpha;
            // -1 marks a setting as unset. dither and filterBitmap are read as booleans, where 0
            // means false.
            if (alpha != -1) {
                item.setAlpha(alpha);
            }
            if (drawableOptions.colorFilterSet) {
                item.setColorFilter(drawableOptions.colorFilter);
            }
            int dither = drawableOptions.dither;
            if (dither != -1) {
                item.setDither(dither != 0);
            }
            int filterBitmap = drawableOptions.filterBitmap;
            if (filterBitmap != -1) {
                item.setFilterBitmap(filterBitmap != 0);
            }
        }
    }

    // Scales the alpha channel of the color by the given alpha (0-255).
    public static int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0xffffff;
        }
        // Adding alpha >> 7 turns 128..254 into 129..255, so the shift by 8 approximates division
        // by 255. For example, color alpha 0xFF with alpha 128 gives 255 × 129 = 32895, and >> 8
        // yields 128.
        return (color & 0xffffff) | (((((color >>> 24) * (alpha + (alpha >> 7))) >> 8) << 24));
    }
}

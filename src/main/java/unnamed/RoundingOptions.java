package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.Arrays;

/**
 * Options to round an image and draw a border around it.
 */
public class RoundingOptions {

    /**
     * Rounding method; 0 means none is set.
     */
    public int roundingMode = 2;

    /**
     * Whether to round as a circle.
     */
    public boolean circle = false;

    /**
     * Radii of the rounded corners, or null.
     */
    public float[] cornerRadii = null;

    /**
     * Compared in equals and hashed like the border color.
     */
    @ColorInt
    public int overlayColor = Color.TRANSPARENT;

    /* Below are the border parameters */

    /**
     * Specifies the width of the border.
     */
    public float borderWidth = 0;

    /**
     * Specifies the color of the border.
     */
    @ColorInt
    public int borderColor = Color.TRANSPARENT;

    /**
     * Compared in equals. It adds 0 to the hash when it is zero.
     */
    public float padding = 0;

    /**
     * Returns a hashcode
     */
    @Override
    public int hashCode() {
        // Zero-valued members add 0 instead of their bits, so 0.0f and -0.0f hash alike. equals
        // still tells them apart through Float.compare. The contract holds because unequal objects
        // may share a hash.
        int result;
        result = (roundingMode != 0) ?
                MathUtils.hashInt(roundingMode) : 0;
        result = 31 * result + (circle ? 1 : 0);
        result = 31 * result + (cornerRadii != null ? Arrays.hashCode(cornerRadii) : 0);
        result = 31 * result + overlayColor;
        result = 31 * result + (borderWidth != 0 ? Float.floatToIntBits(borderWidth) : 0);
        result = 31 * result + borderColor;
        result = 31 * result + (padding != 0 ? Float.floatToIntBits(padding) : 0);
        // two further terms that are always zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    /**
     * A negative width fails the check before either field is written. Returns this for chaining.
     */
    public RoundingOptions setBorder(@ColorInt int color, float width) {
       Preconditions.checkArgumentWithMessage(width >= 0, "the border width cannot be < 0");
        this.borderWidth = width;
        this.borderColor = color;
        return this;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final RoundingOptions other = (RoundingOptions) obj;

        // Float.compare treats NaN as equal to itself, so options holding NaN still equal their
        // copies.
        return ((circle == other.circle)
                && (overlayColor == other.overlayColor)
                && (Float.compare(other.borderWidth, borderWidth) == 0)
                && (borderColor == other.borderColor)
                && (Float.compare(other.padding, padding) == 0)
                && (roundingMode == other.roundingMode)
                && Arrays.equals(cornerRadii, other.cornerRadii));
    }
}

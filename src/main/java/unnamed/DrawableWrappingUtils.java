/*
 * Applies rounding options to drawables in one of two ways, chosen by
 * RoundingOptions.roundingMode. Mode 2 replaces the drawable, or the innermost child of a chain of
 * forwarding drawables, with a rounded version of the same content. Mode 1 leaves the content
 * intact and wraps it in a RoundedCornersDrawable with an overlay color. roundDrawable does the
 * type-specific replacement, and applyRoundingParams copies the shared options onto any Rounded
 * drawable. wrapWithFocusPoint separately wraps a drawable in a FocusPointDrawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.Rounded;
import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.drawable.RoundedCornersDrawable;
import com.facebook.drawee.drawable.RoundedNinePatchDrawable;

public class DrawableWrappingUtils {

    /**
     * Shared transparent drawable that sits in a parent while its child is detached for rounding;
     * the same instance serves every call.
     */
    public static final Drawable PLACEHOLDER_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    /**
     * Applies rounding to a bitmap, nine-patch or color drawable.
     */
    public static Drawable roundDrawable(
            Drawable drawable,
            RoundingOptions options,
            Resources res) {
        // Only bitmap, nine-patch and color drawables have rounded counterparts, and each is
        // rebuilt from the original's content, so the returned object is not the input.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The rounded copy is built from the original's bitmap and paint.
            RoundedBitmapDrawable roundedBitmapDrawable =
                    new RoundedBitmapDrawable(res, bitmapDrawable.getBitmap(), bitmapDrawable.getPaint());
            applyRoundingParams(roundedBitmapDrawable, options);
            return roundedBitmapDrawable;
        } else if (drawable instanceof NinePatchDrawable) {
            NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) drawable;
            RoundedNinePatchDrawable ninePatchClipDrawable = new RoundedNinePatchDrawable(ninePatchDrawable);
            applyRoundingParams(ninePatchClipDrawable, options);
            return ninePatchClipDrawable;
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            RoundedColorDrawable roundedColorDrawable =
                    new RoundedColorDrawable(
                            colorDrawable.getColor());
            applyRoundingParams(roundedColorDrawable, options);
            return roundedColorDrawable;
        }
        // Any other drawable type is logged and returned unchanged and unrounded.
        Logger2.log(
                "WrappingUtils",
                "Don't know how to round that drawable: %s",
                drawable);
        return drawable;
    }

    /**
     * Copies the circle flag, corner radii, border color and width, and padding from the options.
     * Scale-down-inside-borders and paint bitmap filtering are always turned off, whatever the
     * options say.
     */
    public static void applyRoundingParams(Rounded fStateArray, RoundingOptions roundingOptions) {
        fStateArray.setCircle(roundingOptions.circle);
        fStateArray.setRadii(roundingOptions.cornerRadii);
        fStateArray.setBorder(
                roundingOptions.borderColor,
                roundingOptions.borderWidth);
        fStateArray.setPadding(roundingOptions.padding);
        fStateArray.setScaleDownInsideBorders(false);
        fStateArray.setPaintFilterBitmap(false);
    }

    /**
     * Applies rounding to the drawable, or to the innermost child of a forwarding drawable,
     * when the rounding mode is 2.
     */
    @Nullable
    public static Drawable maybeRoundDrawable(
            @Nullable Drawable drawable,
            @Nullable RoundingOptions roundingOptions,
            Resources res) {
        // Tracer.trace runs on entry and again in finally, so both calls happen on every return
        // path.
        try {
            Tracer.trace();
            // A null drawable, null options or any mode other than 2 leaves the drawable
            // untouched, so mode 1 drawables pass through here unchanged.
            if (drawable == null || roundingOptions == null
                    || roundingOptions.roundingMode != 2) {
                return drawable;
            } else if (drawable instanceof ForwardingDrawable) {
                DrawableParent current = (ForwardingDrawable) drawable;

                // Walk down to the innermost parent whose child is not itself a parent
                while (true) {
                    Drawable child = current.getDrawable();
                    // Stopping when a child is its own parent keeps a self-referencing drawable
                    // from looping forever.
                    if (child == current || !(child instanceof DrawableParent)) {
                        break;
                    }
                    current = (DrawableParent) child;
                }
                // setDrawable returns the child it replaces, so the old child is detached, rounded
                // and put back in one step. The outer wrapper is then returned, so the caller
                // keeps the same top-level object.
                current.setDrawable(roundDrawable(current.setDrawable(PLACEHOLDER_DRAWABLE), roundingOptions, res));
            } else {
                return roundDrawable(drawable, roundingOptions, res);
            }
        } finally {
            Tracer.trace();
        }
        return drawable;
    }

    public static Drawable wrapWithScale(
            @Nullable Drawable drawable,
            @Nullable RoundingOptions options) {
        try {
            Tracer.trace();
            // Only mode 1 wraps; a null drawable, null options or any other mode returns the
            // drawable as given.
            if (drawable == null || options == null
                    || options.roundingMode != 1) {
                return drawable;
            } else {
                // The original drawable stays inside as the wrapper's child, and invalidateSelf
                // requests a redraw with the new options.
                RoundedCornersDrawable scaleTypeDrawable = new RoundedCornersDrawable(drawable);
                applyRoundingParams(scaleTypeDrawable, options);
                scaleTypeDrawable.setOverlayColor(options.overlayColor);
                scaleTypeDrawable.invalidateSelf();
                return scaleTypeDrawable;
            }
        } finally {
            Tracer.trace();
        }
    }

    /**
     * Wraps the drawable with the given options and sets the focus point on the wrapper when it differs.
     */
    public static Drawable wrapWithFocusPoint(
            Drawable drawable,
            @Nullable ThumbnailConfig.ImageOptions imageOptions,
            @Nullable PointF focusPoint) {
        Tracer.trace();
        // Without a drawable or image options there is nothing to wrap, so the input is returned
        // after the trace is closed.
        if (drawable == null || imageOptions == null) {
            Tracer.trace();
            return drawable;
        }
        FocusPointDrawable wrapped =
                new FocusPointDrawable(drawable, imageOptions);

        // A null focus point keeps the wrapper's own point. A new point is applied only when it
        // differs, which avoids a needless bounds update and redraw.
        if (focusPoint != null) {
            if (!ObjectUtils.equal(wrapped.focusPoint, focusPoint)) {
                if (wrapped.focusPoint == null) {
                    wrapped.focusPoint = new PointF();
                }
                // PointF.set copies x and y, so later changes to the caller's PointF do not reach
                // the wrapper; updateBounds then recomputes the layout for the new point.
                wrapped.focusPoint.set(focusPoint);
                wrapped.updateBounds();
                wrapped.invalidateSelf();
            }
        }
        Tracer.trace();
        return wrapped;
    }
}

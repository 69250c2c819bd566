package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A shape drawable whose shadow follows its elevation; the animated offset value is applied to it
 * frame by frame.
 */
public abstract class AppBarOffsetController extends Drawable {
    public ShadowState state;

    public abstract void applyAnimatedValue(float value);

    /**
     * Redraws the shadow after the elevation in state changed.
     */
    public abstract void updateShadow();

    /**
     * The elevation of the drawable and of its parents, and the overlay provider that tints it.
     */
    public static class ShadowState {
        public float elevation;
        public float parentElevation;
        public ElevationOverlayProvider overlayProvider;
    }
}

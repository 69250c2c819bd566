package unnamed;

import android.graphics.drawable.Animatable;

/**
 * Measures the image loading time, from submission until the final image is set,
 * and hands it to the target drawable.
 */
public class LoadTimingListener extends ControllerListenerBase {
    public LoadTimeTarget target;
    public long startTimeMs;

    public LoadTimingListener(LoadTimeTarget target) {
        // Holds -1 until onSubmit overwrites it.
        startTimeMs = -1;
        this.target = target;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        startTimeMs=System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        long t = System.currentTimeMillis();
        if(target != null) {
            // Elapsed milliseconds since submit; for example, a submit at 1000 and a final image
            // at 1250 give 250.
            long w = t - startTimeMs;
            // The target must be a DebugOverlayDrawable or the cast throws. invalidateSelf redraws
            // it with the new time.
            DebugOverlayDrawable drawable = (DebugOverlayDrawable) target;
            drawable.loadTimeMs = w;
            drawable.invalidateSelf();
        }
    }
}

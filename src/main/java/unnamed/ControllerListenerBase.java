package unnamed;

import android.graphics.drawable.Animatable;

/**
 * Hears when an image controller submits a request and when its final image is set.
 */
public abstract class ControllerListenerBase {

    public abstract void onSubmit(String id, Object callerContext);

    public abstract void onFinalImageSet(String id, Object imageInfo, Animatable animatable);
}

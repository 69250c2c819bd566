package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.List;

/**
 * An animated vector drawable whose registered callbacks AnimatedVectorListener notifies, unless
 * suppressCallbacks is set.
 */
public abstract class AnimatedVectorDrawableImpl extends Drawable implements Animatable2Compat {
    public List<Animatable2Compat.AnimationCallback> animationCallbacks;
    public boolean suppressCallbacks;
}

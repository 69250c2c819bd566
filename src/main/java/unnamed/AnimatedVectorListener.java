/*
 * Passes an animator's start event on to the start callbacks registered on an
 * AnimatedVectorDrawableImpl, giving that drawable as the source.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.List;

public class AnimatedVectorListener extends AnimatorListenerAdapter
{

    public final AnimatedVectorDrawableImpl drawable;

    public AnimatedVectorListener(AnimatedVectorDrawableImpl animatedVectorDrawableImpl)
    {
        this.drawable = animatedVectorDrawableImpl;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator)
    {
        super.onAnimationStart(animator);
        AnimatedVectorDrawableImpl animatedVectorDrawableImpl = this.drawable;
        List<Animatable2Compat.AnimationCallback> list = animatedVectorDrawableImpl.animationCallbacks;
        // Nothing is passed on when no callback list exists or when the drawable's
        // suppressCallbacks flag is set; the list is read when the event fires, so callbacks
        // registered before the start are included.
        if (list != null && !animatedVectorDrawableImpl.suppressCallbacks)
        {
            for (Animatable2Compat.AnimationCallback animationCallback : list)
            {
                animationCallback.onAnimationStart(animatedVectorDrawableImpl);
            }
        }
    }
}

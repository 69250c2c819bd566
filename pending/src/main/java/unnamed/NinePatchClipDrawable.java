/*
 * Draws a nine-patch and, when shouldRound says so, clips it to the rounded path first; otherwise
 * it draws unchanged. updateTransform and updatePath run before the clip, so path is refreshed
 * before it is used.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

public class NinePatchClipDrawable extends RoundedDrawable {

    public NinePatchClipDrawable(NinePatchDrawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        TraceHelper.isTracing();
        if (!shouldRound()) {
            super.draw(canvas);
            TraceHelper.isTracing();
            return;
        }
        updateTransform();
        updatePath();
        canvas.clipPath(path);
        super.draw(canvas);
        TraceHelper.isTracing();
    }
}

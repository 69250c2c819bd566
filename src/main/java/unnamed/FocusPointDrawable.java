package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * Draws its child scaled into its bounds as imageOptions says, around focusPoint (the centre when
 * it is null; x and y run from 0 to 1). Call updateBounds after changing focusPoint.
 */
public class FocusPointDrawable extends ForwardingDrawable {
    public final ThumbnailConfig.ImageOptions imageOptions;
    @Nullable
    public PointF focusPoint = null;
    private final Matrix tempMatrix = new Matrix();
    @Nullable
    private Matrix drawMatrix = null;

    public FocusPointDrawable(Drawable drawable, ThumbnailConfig.ImageOptions imageOptions) {
        super(drawable);
        this.imageOptions = imageOptions;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateBounds();
    }

    /**
     * Sets the child's bounds and the matrix it is drawn with from the current bounds, options and
     * focus point. A child without an intrinsic size fills the bounds.
     */
    public void updateBounds() {
        Drawable child = getCurrent();
        if (child == null) {
            return;
        }
        Rect bounds = getBounds();
        int childWidth = child.getIntrinsicWidth();
        int childHeight = child.getIntrinsicHeight();
        if (childWidth <= 0 || childHeight <= 0) {
            child.setBounds(bounds);
            drawMatrix = null;
            return;
        }
        child.setBounds(0, 0, childWidth, childHeight);
        float focusX = focusPoint != null ? focusPoint.x : 0.5f;
        float focusY = focusPoint != null ? focusPoint.y : 0.5f;
        tempMatrix.reset();
        imageOptions.getTransform(tempMatrix, bounds, childWidth, childHeight, focusX, focusY);
        drawMatrix = tempMatrix;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawMatrix == null) {
            super.draw(canvas);
            return;
        }
        int saveCount = canvas.save();
        canvas.clipRect(getBounds());
        canvas.concat(drawMatrix);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

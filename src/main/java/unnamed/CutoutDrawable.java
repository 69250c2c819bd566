/*
 * A shape drawable that cuts a rectangular hole in itself: after the shape is drawn, the rect set
 * by setRect is painted with a DST_OUT paint, which clears pixels already drawn there. So that the
 * clear stops at the shape and does not erase what lies beneath, drawing happens in a layer of its
 * own. That layer is a hardware layer on the hosting view, or a saved canvas layer when the
 * callback is not a view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * {@link MaterialShapeDrawable} that deletes a rectangular portion of the shape so content drawn
 * below shows through the cutout.
 */
public class CutoutDrawable extends MaterialShapeDrawable {

    @NonNull public final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull public final RectF bounds;
    public int saveLayerId;

    public CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(@Nullable ShapeAppearanceModel shapeAppearanceModel) {
        // A null model is replaced with a default one, so the superclass always receives a model.
        super(shapeAppearanceModel != null ? shapeAppearanceModel : new ShapeAppearanceModel());

        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(Color.WHITE);
        // DST_OUT keeps destination pixels only where the source is transparent, so the opaque
        // white fill erases the rect and the color itself never shows.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bounds = new RectF();
    }

    /** Sets the cutout bounds. */
    public void setRect(float left, float top, float right, float bottom) {
        // Invalidates only when the rect actually changes, so calling this on every layout pass
        // doesn't force redraws.
        if (left != bounds.left
                || top != bounds.top
                || right != bounds.right
                || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            saveLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }

        super.draw(canvas);

        canvas.drawRect(bounds, cutoutPaint);

        // The callback is checked again, as in the opening branch, so restoreToCount runs only
        // when saveLayer did.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(saveLayerId);
        }
    }
}

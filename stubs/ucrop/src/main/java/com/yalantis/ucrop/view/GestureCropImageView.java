// Stand-in for uCrop's GestureCropImageView (com.yalantis:ucrop), which Maven Central does not
// serve: an image view whose whole area is the crop rect. The image starts scaled to cover it
// (scale 1 = minimum) and zooms up to ten times around a point; cropImage cuts out the part of
// the bitmap inside the crop rect.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    private static final float MAX_SCALE = 10f;

    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private float baseScale = 1f;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitToCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cropRect.set(0, 0, w, h);
        fitToCropRect();
    }

    /** The image covers the crop rect, centred: this is scale 1. */
    private void fitToCropRect() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        baseScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        imageMatrix.setScale(baseScale, baseScale);
        imageMatrix.postTranslate((cropRect.width() - bitmap.getWidth() * baseScale) / 2,
                (cropRect.height() - bitmap.getHeight() * baseScale) / 2);
        setImageMatrix(imageMatrix);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X] / baseScale;
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    /** Zooms to scale (at most the maximum) around (centerX, centerY). */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        imageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(imageMatrix);
    }

    /** Moves the image back so that it covers the crop rect again. */
    public void setImageToWrapCropBounds() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        float dx = Math.max(0, image.left - cropRect.left) + Math.min(0, image.right - cropRect.right);
        float dy = Math.max(0, image.top - cropRect.top) + Math.min(0, image.bottom - cropRect.bottom);
        imageMatrix.postTranslate(-dx, -dy);
        setImageMatrix(imageMatrix);
    }

    /** Nothing animates here, so there is nothing to stop. */
    public void cancelAllAnimations() {
    }

    /** The part of the bitmap shown inside the crop rect (the whole bitmap before layout). */
    public Bitmap cropImage() {
        if (cropRect.isEmpty()) {
            return bitmap;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = new RectF(cropRect);
        inverse.mapRect(area);
        Rect bounds = new Rect();
        area.round(bounds);
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}

/*
 * Draws a horizontal progress bar with rounded ends for a ProgressDrawingDelegate. adjustCanvas
 * has to run before fillTrack and fillIndicator in each frame: it centres the origin in the clip
 * bounds, applies the mirror and flip rules, clips to the bar and sets drawWidth, indicatorHeight
 * and indicatorRadius, which the fill methods then read. The fills draw a rectangle plus two caps
 * from drawIndicatorEnd.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDrawingDelegate extends ProgressDrawingDelegate<LinearProgressIndicatorSpec> {
    /**
     * 300 is only a starting value; each adjustCanvas call replaces it with the clip width.
     */
    public float drawWidth = 300.0f;
    public float indicatorHeight;
    public float indicatorRadius;

    public LinearProgressDrawingDelegate(@NonNull LinearProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public void adjustCanvas(
            @NonNull Canvas canvas,
            @FloatRange(from = 0.0, to = 1.0) float indicatorWidth) {
        Rect clipBounds = canvas.getClipBounds();
        drawWidth = clipBounds.width();
        // Unscaled spec.a, used for the clip below while the stored indicatorHeight is scaled.
        float indicatorHeight = ((LinearProgressIndicatorSpec) spec).a;
        // Example: clip height 20 and spec.a 4 put the origin at top + 10 + 8, below the centre by
        // half the spare height.
        canvas.translate(
                clipBounds.left + clipBounds.width() / 2f,
                clipBounds.top
                        + clipBounds.height() / 2f
                        + Math.max(0, (clipBounds.height() - ((LinearProgressIndicatorSpec) spec).a) / 2f));

        if (((LinearProgressIndicatorSpec) spec).i) {
            canvas.scale(-1f, 1f);
        }
        // Flips y while showing with spec.e of 1 or while hiding with spec.f of 2, which reverses
        // the shift below.
        if ((drawable.isShowing() && ((LinearProgressIndicatorSpec)spec).e == 1)
                || (drawable.isHiding() && ((LinearProgressIndicatorSpec)spec).f == 2)) {
            canvas.scale(1f, -1f);
        }
        // Shifts by (indicatorWidth - 1) * spec.a / 2: with spec.a 8 and indicatorWidth 0.5 that
        // is -2, so the half-height bar keeps its top edge at -4.
        if (drawable.isShowing() || drawable.isHiding()) {
            canvas.translate(0, ((indicatorWidth - 1f) * ((LinearProgressIndicatorSpec) spec).a / 2f));
        }
        canvas.clipRect(-drawWidth / 2f, -indicatorHeight / 2f, drawWidth / 2f, indicatorHeight / 2f);
        this.indicatorHeight = ((LinearProgressIndicatorSpec)spec).a * indicatorWidth;
        this.indicatorRadius = ((LinearProgressIndicatorSpec)spec).b * indicatorWidth;
    }

    @Override
    public void fillIndicator(
            @NonNull Canvas canvas,
            @NonNull Paint paint,
            @FloatRange(from = 0.0, to = 1.0) float startFraction,
            @FloatRange(from = 0.0, to = 1.0) float endFraction,
            @ColorInt int color) {
        // Equal fractions draw nothing, not even the caps.
        if (startFraction == endFraction) {
            return;
        }
        // Fractions span the cap centres: drawWidth 300 and indicatorRadius 10 map 0 to -140 and 1
        // to 140.
        float left = -drawWidth / 2f + indicatorRadius;
        float highlightWidth = drawWidth - indicatorRadius * 2f;
        float startX = left + startFraction * highlightWidth;
        float endX = left + endFraction * highlightWidth;

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);

        canvas.drawRect(startX, -indicatorHeight / 2f, endX, indicatorHeight / 2f, paint);
        RectF dot = new RectF(-indicatorRadius, -indicatorRadius, indicatorRadius, indicatorRadius);
        drawIndicatorEnd(canvas, paint, indicatorHeight, indicatorRadius, startX, true, dot);
        drawIndicatorEnd(canvas, paint, indicatorHeight, indicatorRadius, endX, false, dot);
    }

    @Override
    public void fillTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
        int trackColor =
                ColorAlphaUtils.compositeWithAlpha(((LinearProgressIndicatorSpec) spec).d, drawable.totalAlpha);
        float left = -drawWidth / 2f + indicatorRadius;
        float right = -left;

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        canvas.drawRect(left, -indicatorHeight / 2f, right, indicatorHeight / 2f, paint);
        RectF dot = new RectF(-indicatorRadius, -indicatorRadius, indicatorRadius, indicatorRadius);
        drawIndicatorEnd(canvas, paint, indicatorHeight, indicatorRadius, left, true, dot);
        drawIndicatorEnd(canvas, paint, indicatorHeight, indicatorRadius, right, false, dot);
    }

    /**
     * Draws one rounded end at x as a strip radius wide beside x plus two quarter-circle wedges.
     * The right end is rotated 180 degrees so that it faces outward, and the canvas is restored
     * afterwards.
     */
    public static void drawIndicatorEnd(Canvas canvas, Paint paint, float height, float radius, float x, boolean isLeft, RectF dot) {
        canvas.save();
        canvas.translate(x, 0f);
        if (!isLeft) {
            canvas.rotate(180f);
        }
        final float top = -height / 2f + radius;
        final float bottom = height / 2f - radius;
        canvas.drawRect(-radius, top, 0f, bottom, paint);
        canvas.save();
        canvas.translate(0f, top);
        canvas.drawArc(dot, 180f, 90f, true, paint);
        canvas.restore();
        canvas.translate(0f, bottom);
        canvas.drawArc(dot, 180f, -90f, true, paint);
        canvas.restore();
    }

    @Override
    public int getPreferredHeight() {
        return ((LinearProgressIndicatorSpec) spec).a;
    }

    @Override
    public int getPreferredWidth() {
        return -1;
    }
}

/*
 * ImageView that sizes itself from its drawable's aspect ratio when bounds adjustment is on and
 * exactly one measure dimension is EXACTLY. The other dimension is derived by proportion. It is
 * capped by the offered size unless an ancestor delays pressed state, which is taken as being
 * inside a scrolling container. Every other case falls back to ImageView's own measuring.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    /**
     * Mirrors the flag last passed to setAdjustViewBounds; onMeasure reads it.
     */
    public boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any ancestor that delays child pressed state counts as scrolling; there the derived size is
     * not capped by the offered size. Public because the framework's View has the same hidden
     * method, which this one overrides with the same test.
     */
    public boolean isInScrollingContainer() {
        ViewParent p = getParent();
        // Walks up the ancestors; the first parent that is not a ViewGroup, such as the hierarchy
        // root, ends the search.
        while (p != null && p instanceof ViewGroup) {
            if (((ViewGroup) p).shouldDelayChildPressedState()) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        // Without a drawable there is no intrinsic ratio, so the default measure is used.
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (mAdjustViewBounds) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            // Example: a drawable of 200x100 with an exact height of 300 gives newWidth
            // 300*200/100 = 600. In a scrolling container the size is 600x300; otherwise, with a
            // width size of 480, it is 480x300. The integer division truncates.
            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // Width set by Layout parameters
                int newWidth = heightSize * dw / dh;
                if (isInScrollingContainer()) {
                    setMeasuredDimension(newWidth, heightSize);
                } else {
                    setMeasuredDimension(Math.min(newWidth, widthSize),Math.min(heightSize, heightSize));
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // Height set by Layout parameters
                int newHeight = widthSize * dh / dw;
                // Example: a drawable of 200x100 with an exact width of 480 gives newHeight
                // 480*100/200 = 240. Outside a scrolling container the height is then min(240,
                // height size).
                if (isInScrollingContainer()) {
                    setMeasuredDimension(widthSize, newHeight);
                } else {
                    setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(newHeight, heightSize));
                }
            } else {
                // When both dimensions are exact, or neither is, sizing is left to ImageView.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Records the flag before passing it on, so onMeasure follows every change.
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }
}

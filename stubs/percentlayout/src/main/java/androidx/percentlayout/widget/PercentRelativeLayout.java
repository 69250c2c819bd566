// Stand-in for androidx.percentlayout's PercentRelativeLayout, which Maven Central does not serve.
// Only what the app's layouts use: a RelativeLayout whose children may size themselves by
// app:layout_widthPercent and app:layout_heightPercent, fractions of the layout's own size.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Unlike the library's PercentRelativeLayout, this applies only layout_widthPercent and
     * layout_heightPercent, with no percent margins or aspect ratio. It also leaves the computed
     * width and height in the child's params instead of restoring the original values after
     * layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                if (lp.widthPercent >= 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    lp.width = Math.round(width * lp.widthPercent);
                }
                if (lp.heightPercent >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    lp.height = Math.round(height * lp.heightPercent);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /** Fractions of the parent's size, or -1 where the child gives no percentage. */
        public float widthPercent = -1;
        public float heightPercent = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) {
                return;
            }
            // The attributes are read by name, so the stand-in needs no R of its own.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_widthPercent".equals(name)) {
                    widthPercent = fraction(context, attrs, i);
                } else if ("layout_heightPercent".equals(name)) {
                    heightPercent = fraction(context, attrs, i);
                }
            }
        }

        private static float fraction(Context context, AttributeSet attrs, int index) {
            int resId = attrs.getAttributeResourceValue(index, 0);
            if (resId != 0) {
                TypedValue value = new TypedValue();
                context.getResources().getValue(resId, value, true);
                return value.getFraction(1, 1);
            }
            String text = attrs.getAttributeValue(index);
            return text.endsWith("%") ? Float.parseFloat(text.substring(0, text.length() - 1)) / 100f : Float.parseFloat(text);
        }
    }
}

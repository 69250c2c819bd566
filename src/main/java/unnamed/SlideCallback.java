package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

/**
 * How the viewer's page is dragged and slid along the axis it scrolls on: scroll positions, the
 * previous and next episode marks at its two ends, and the drag offset.
 */
public interface SlideCallback {
    void recordTouch(MotionEvent event);

    void applyOffset(float offset);

    boolean isAtEnd();

    TranslateAnimation createSlideAnimation(float offset);

    float getTouchDelta(MotionEvent event);

    int getScrollRange();

    void updateLayoutOffsets(int horizontalOffset, int verticalOffset);

    boolean isAtStart();

    void scrollToPosition(float position);

    int getScrollPosition();

    int getViewSize();

    int getHeaderSize();

    void updateOverlay(ViewGroup overlay);
}

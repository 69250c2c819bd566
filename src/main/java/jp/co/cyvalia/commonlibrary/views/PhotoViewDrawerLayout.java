/*
 * DrawerLayout that remembers whether a child has asked it not to intercept touches. For events
 * with more than one pointer, it lifts that request during dispatch so its own intercept logic
 * still sees them. Single-pointer events are dispatched unchanged.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class PhotoViewDrawerLayout extends DrawerLayout {

    private boolean mIsDisallowIntercept = false;

    public PhotoViewDrawerLayout(Context context) {
        super(context);
    }

    public PhotoViewDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            // Goes through the override below, so the flag is false during dispatch.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Restores the block afterwards, overriding any request a child made during this
            // dispatch.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded so dispatchTouchEvent knows whether a block is active.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}

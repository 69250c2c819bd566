/*
 * Makes a view click repeatedly while it is held down. A long press sets a shared flag and posts a
 * runnable on the main looper. The runnable calls performClick and reposts itself every
 * repeatInterval milliseconds. A touch listener clears the flag on release or cancel, which ends
 * the loop at its next run. Each call replaces the view's long-click and touch listeners.
 */
package jp.co.cyvalia.commonlibrary.views.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class LongClickRepeatListener {

    /**
     * Default gap between repeated clicks, in milliseconds.
     */
    private static final int REPEAT_INTERVAL = 100;

    public static void bless(View customButton) {
        bless(REPEAT_INTERVAL, customButton);
    }

    public static void bless(final int repeatInterval, final View customButton) {
        final Handler handler = new Handler(customButton.getContext().getMainLooper());
        // The flag sits in a mutable holder so the anonymous listener and runnable, which can only
        // capture final locals, share one value.
        final BooleanWrapper isContinue = new BooleanWrapper(false);
        final Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Disabling the view also ends the loop, because the runnable then stops
                // reposting.
                if (isContinue.value && customButton.isEnabled()) {
                    customButton.performClick();
                    handler.postDelayed(this, repeatInterval);
                }
            }
        };
        customButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isContinue.value = true;
                handler.post(repeatRunnable);
                // Returning true consumes the long press, so no extra click fires on release.
                return true;
            }
        });
        customButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isContinue.value = false;
                }
                // Returning false leaves the view's own touch handling running; that handling is
                // what detects the long press.
                return false;
            }
        });
    }

    public static class BooleanWrapper {
        public boolean value;

        public BooleanWrapper(boolean value) {
            this.value = value;
        }
    }
}

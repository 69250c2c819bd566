/*
 * Stops every ancestor of a view from intercepting touch events, walking up the parent chain one
 * level per call.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.view.ViewParent;

public final class EventUtils {

    private EventUtils() {
        throw new AssertionError();
    }

    /**
     * 祖先のすべてのViewに対して、タッチイベントの横取りを禁止する。
     */
    public static void requestDisallowInterceptTouchEventAncestors(ViewParent view) {
        // Recursion ends at the root, whose getParent() is null; a null argument also returns
        // immediately.
        if (view == null || view.getParent() == null) {
            return;
        }
        view.getParent().requestDisallowInterceptTouchEvent(true);
        requestDisallowInterceptTouchEventAncestors(view.getParent());
    }
}

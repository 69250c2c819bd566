/*
 * Hides a floating action button while content scrolls or flings downward and shows it again on
 * upward movement, acting as its CoordinatorLayout behavior. onStartNestedScroll accepts vertical
 * nested scrolls so the scroll and fling callbacks run; both first hide the button when the target
 * is a RecyclerView with no adapter. Hiding goes through HideListener, which leaves the button
 * INVISIBLE, and the show branches test for anything other than VISIBLE.
 */
package jp.co.cyvalia.novel_manage.views.fabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContentsScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * This two-argument signature is the one CoordinatorLayout uses when it creates a behavior
     * named in a layout attribute.
     */
    public ContentsScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, float velocityX, float velocityY, boolean consumed) {
        // Returning true here reports the fling as consumed and skips the superclass handling.
        if (target instanceof RecyclerView && ((RecyclerView) target).getAdapter() == null) {
            // アダプタが未設定の時は無条件に隠す
            child.hide(new ContentsScrollAwareFABBehavior.HideListener());
            return true;
        } else if (velocityY > 0 && child.getVisibility() == View.VISIBLE) {
            // スクロールダウンの時は隠す
            child.hide(new ContentsScrollAwareFABBehavior.HideListener());
        } else if (velocityY < 0 && child.getVisibility() != View.VISIBLE) {
            // スクロールアップの時は表示させる
            child.show();
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Unlike the fling path, the scroll callback does not call the superclass in any branch.
        if (target instanceof RecyclerView && ((RecyclerView) target).getAdapter() == null) {
            child.hide(new ContentsScrollAwareFABBehavior.HideListener());
        } else if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // スクロールダウンの時は隠す
            child.hide(new ContentsScrollAwareFABBehavior.HideListener());
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // スクロールアップの時は表示させる
            child.show();
        }
    }
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only an exact vertical-axis value is accepted here; any other value gets the superclass
        // answer.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    private class HideListener extends FloatingActionButton.OnVisibilityChangedListener {
        @SuppressLint("RestrictedApi")
        @Override
        public void onHidden(FloatingActionButton fab) {
            // Once hidden, the button is left INVISIBLE, which the show branches above treat as
            // hidden.
            fab.setVisibility(View.INVISIBLE);
        }
    }

}

/*
 * LinearLayout that infers the soft keyboard's appearance from measuring. Each measure pass
 * compares the height it is offered with its current height. A change of more than 100 px is
 * posted to the view's handler as a shown or hidden callback, and that callback also updates the
 * flag read by isShownKeyBoard.
 */
package jp.co.cyvalia.commonlibrary.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * キーボードの表示/非表示を通知するListener付きのLinearLayout
 */
public class DetectableKeyboardEventLinearLayout extends LinearLayout {

    @SuppressWarnings({"unused"})
    public static final String TAG = DetectableKeyboardEventLinearLayout.class.getSimpleName();

    /**
     * キーボードの非表示/表示の検知すべき高さのしきい値
     */
    private static final int MIN_KEYBOARD_HEIGHT = 100;

    /**
     * リスナー実装
     */
    private KeyboardListener keyboardListener;

    /**
     * キーボード表示フラグ
     */
    private boolean mIsShownKeyBoard;

    /**
     * コード上で呼び出す場合に使う。
     *
     * @param context the context
     */
    @SuppressWarnings({"unused"})
    public DetectableKeyboardEventLinearLayout(Context context) {
        super(context);
    }

    /**
     * layout上でattribute等を設定する場合に呼び出される
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public DetectableKeyboardEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * キーボード表示中か
     * @return 表示中ならTrue
     */
    public boolean isShownKeyBoard() {
        return mIsShownKeyBoard;
    }

    /**
     * 計測時の高さと現在の高さの差からキーボードの表示/非表示を検知する。
     * @param widthMeasureSpec ...
     * @param heightMeasureSpec ...
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without a listener nothing is detected, so isShownKeyBoard keeps its last value, which
        // starts as false.
        if (keyboardListener == null) {
            return;
        }

        final int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int actualHeight = getHeight();
        // Example: a current height of 1800 and an offered height of 1100 give 700, which exceeds
        // 100, so the keyboard counts as shown; the reverse gives -700 and counts as hidden.
        // Before the first layout getHeight() is 0, so any offered height above 100 reports
        // hidden.
        final int difference = actualHeight - proposedHeight;
        if (difference == 0) {
            return;
        }

        final Handler handler = getHandler();
        // The handler is null while the view is detached, and then the change is dropped.
        if (handler == null) {
            return;
        }
        // Posting runs the callback after the current measure pass instead of inside it. Several
        // measure passes for one change can each post a callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The threshold is in raw pixels; differences from -100 to 100 inclusive are
                // ignored.
                if (difference > MIN_KEYBOARD_HEIGHT) {
                    // キーボードが表示された時
                    keyboardListener.onKeyboardShown();
                    mIsShownKeyBoard = true;
                } else if (difference < -MIN_KEYBOARD_HEIGHT) {
                    // キーボードが非表示になった時
                    keyboardListener.onKeyboardHidden();
                    mIsShownKeyBoard = false;
                }
            }
        });
    }

    /**
     * キーボードの表示/非表示を検知したときに呼び出されるListenerを設定
     * @param keyboardListener リスナー
     */
    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * キーボードの表示/非表示を通知するListener
     */
    public interface KeyboardListener {
        /**
         * キーボード表示時に呼び出される
         */
        void onKeyboardShown();
        /**
         * キーボード非表示時に呼び出される
         */
        void onKeyboardHidden();
    }
}

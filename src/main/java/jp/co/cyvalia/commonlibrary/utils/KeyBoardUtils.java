/*
 * Shows or hides the soft keyboard for whichever view currently has focus in the given activity,
 * through InputMethodManager. Both methods do nothing when no view has focus, so a view has to
 * hold focus before showing works.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * ソフトキーボードの表示・非表示を行うUtilクラス
 */
public final class KeyBoardUtils {
    private KeyBoardUtils() {
        throw new AssertionError();
    }

    /**
     * フォーカスを持つビューからソフトキーボードを閉じる。フォーカスがなければ何もしない。
     */
    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token ties the hide request to the window of the focused view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * フォーカスを持つビューにソフトキーボードを表示する。フォーカスがなければ何もしない。
     */
    public static void showSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // decline it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

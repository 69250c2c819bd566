/*
 * Estimates the physical screen diagonal in inches from the default display's pixel counts and
 * dpi.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class HardWareUtils {
    private HardWareUtils() {
        throw new AssertionError();
    }

    /**
     * 端末に応じた画面サイズを取得する。
     * @param context Context
     * @return インチ
     */
    public static double getInch(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Dividing pixels by dots per inch gives inches per side. The diagonal then follows by
        // Pythagoras: 1080/420 ≈ 2.57 and 1920/420 ≈ 4.57 give about 5.25.
        double x = displayMetrics.widthPixels / displayMetrics.xdpi;
        double y = displayMetrics.heightPixels / displayMetrics.ydpi;
        return Math.sqrt(x * x + y * y);
    }
}

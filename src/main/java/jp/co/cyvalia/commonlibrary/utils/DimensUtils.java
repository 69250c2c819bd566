/*
 * Converts a dp size to pixels using the screen density from the context's display metrics.
 */
package jp.co.cyvalia.commonlibrary.utils;

import android.content.Context;

public final class DimensUtils {
    private DimensUtils() {
        throw new AssertionError();
    }

    /**
     * DP単位からPX単位へ変換する。
     * @param dp DP単位のint値
     * @return 変換後のPX単位のint値
     */
    public static int transformDPtoPX(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero. At density 1.5, dp 15 gives 22.5, which becomes 22; at
        // density 2.0 it gives 30.
        return (int)(dp * scale);
    }
}

/*
 * Maps levels 1 to 7 to ARGB colors; levels 3 and 4 share a color, as do 5 to 7, and any other key
 * yields 0 or the given default.
 */
package unnamed;

import android.util.SparseIntArray;

public class StatusColors {
    public static final SparseIntArray levelColors = new SparseIntArray(7);

    static {
        levelColors.append(1, 0xFF888888);
        levelColors.append(2, 0xFFFF0000);
        levelColors.append(3, 0xFFFFFF00);
        levelColors.append(4, 0xFFFFFF00);
        levelColors.append(5, 0xFF00FF00);
        levelColors.append(6, 0xFF00FF00);
        levelColors.append(7, 0xFF00FF00);
    }
}

package unnamed;

import android.util.Log;

/**
 * Log output of the event store.
 */
public final class LogUtil {
    private LogUtil() {}

    /**
     * Logs the formatted message as a warning under the tag.
     */
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}

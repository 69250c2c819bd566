package unnamed;

import com.facebook.common.logging.FLog;

public class Logger2 {

    /**
     * Logs the formatted message as a warning under the tag.
     */
    public static void log(String tag, String format, Object... args) {
        FLog.w(tag, format, args);
    }
}

/*
 * Declares a logging contract keyed by a tag: info, debug and error messages, events that carry
 * string maps, and a named boolean flag with a per-tag enabled query.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsLogger2 {
    void logInfo(String tag, String msg);

    void logError(String tag, String msg, Throwable tr, Map<String, String> _Map);

    void logDebug(String tag, String msg, String extra);

    void logEventWithData(String tag, String keyPrefix, Map<String, String> dataMap);

    void logEvent(String tag, String keyPrefix, Map<String, String> dataMap);

    void setBooleanFlag(String tag, String name, boolean isEnabled);

    boolean isEnabled(String tag);
}

/*
 * Immutable Crashlytics log entry that holds one content string and is compared and hashed by that
 * string alone.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * {@link CrashlyticsReport.Session.Event.Log}
 */
public final class LogEvent extends CrashlyticsReport.Session.Event.Log {

    public final String content;

    public LogEvent(String content) {
        this.content = content;
    }

    @NonNull
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Log{"
                + "content=" + content
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any Log implementation and compares this content with the other's
        // getContent(). A null content throws NullPointerException here and in hashCode.
        if (o instanceof CrashlyticsReport.Session.Event.Log) {
            CrashlyticsReport.Session.Event.Log that =
                    (CrashlyticsReport.Session.Event.Log) o;
            return this.content.equals(that.getContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR the content's hash code, because 1 times 1000003 is 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.content.hashCode();
        return h$;
    }
}

/*
 * Forwards each delivered result to the wrapped analytics logger as an event. It passes an empty
 * string, then venue, then the possibly null bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsEventForwarder
implements ResultCallback2 {
    @NonNull
    public final AnalyticsLogger analytics;

    public AnalyticsEventForwarder(@NonNull AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    @Override
    public void deliverResult(@NonNull String venue, @Nullable Bundle params) {
        this.analytics.logEvent("", venue, params);
    }
}

package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event and blocks until an "_ae" event is received or the wait times out.
 */
public class CrashlyticsAnalyticsListener implements AnalyticsEventReceiver, AnalyticsEventLogger {

    public final CrashlyticsOriginAnalyticsEventLogger analytics;
    public final Object lock = new Object();
    public CountDownLatch latch;

    /**
     * subscribeTimeout and timeoutUnit are not stored. logEvent() always waits a fixed 500 ms.
     */
    public CrashlyticsAnalyticsListener(@NonNull CrashlyticsOriginAnalyticsEventLogger analyticsEventForwarder, int subscribeTimeout, TimeUnit timeoutUnit) {
        this.analytics = analyticsEventForwarder;
    }

    @Override
    public void onEvent(@NonNull String event, @NonNull Bundle bundle) {
        // onEvent() does not take lock, so latch is read once; logEvent() may null it
        // concurrently.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        // Only "_ae" releases a waiting logEvent(). Other events are ignored, as is everything
        // when no call is waiting.
        if ("_ae".equals(event)) {
            latch.countDown();
        }
    }

    @Override
    public void logEvent(@NonNull String event, @Nullable Bundle bundle) {
        // Holding lock keeps one latch at a time, so concurrent calls queue, each waiting up to
        // 500 ms.
        synchronized (lock) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            // The latch is created before forwarding, so an "_ae" arriving during the logger's
            // logEvent() (which logs with the "clx" origin) still counts.
            latch = new CountDownLatch(1);
            analytics.logEvent(event, bundle);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            try {
                if (latch.await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                } else {
                    Log.w("FirebaseCrashlytics",
                            "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared after a release, timeout or interrupt, so later "_ae" events with nothing
            // waiting are ignored.
            latch = null;
        }
    }
}

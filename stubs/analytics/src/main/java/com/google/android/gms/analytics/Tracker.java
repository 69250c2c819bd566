// Stand-in for Google Analytics' Tracker (play-services-analytics-impl is not served): only the
// members the app calls. Hits are written to the log instead of being sent.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private boolean autoActivityTracking;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** Records an exception hit for an uncaught exception, then hands it on to the previous handler. */
    public void enableExceptionReporting(boolean enabled) {
        if (!enabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "exception");
            hit.put("&exd", String.valueOf(throwable));
            hit.put("&exf", "1");
            send(hit);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        Log.d("GAv4", "hit " + hit);
    }

    void activityStarted(Activity activity) {
        if (autoActivityTracking) {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            hit.put("&cd", activity.getClass().getCanonicalName());
            send(hit);
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What a player is built from: where it runs, its buffer times in milliseconds, and the listener,
 * track selector, clock and analytics it is handed. Callers only pass the last four on, so they are
 * kept as they are given.
 */
public class PlayerConfig {
    public final Context context;
    public final Handler handler;
    public final Looper looper;
    public final Object clock;
    public final long bufferTimeoutMs;
    public final long maxBufferMs;
    public final long minBufferMs;
    public final Object listener;
    public final Object trackSelector;
    public final Object analytics;

    public PlayerConfig(Context context, Handler handler, Looper looper, Object clock,
            long bufferTimeoutMs, long maxBufferMs, long minBufferMs,
            Object listener, Object trackSelector, Object analytics) {
        this.context = context;
        this.handler = handler;
        this.looper = looper;
        this.clock = clock;
        this.bufferTimeoutMs = bufferTimeoutMs;
        this.maxBufferMs = maxBufferMs;
        this.minBufferMs = minBufferMs;
        this.listener = listener;
        this.trackSelector = trackSelector;
        this.analytics = analytics;
    }
}

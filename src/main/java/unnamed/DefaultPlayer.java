/*
 * Holds the pieces a player is built from, each in a final field that is set once in the
 * constructor and has no behaviour of its own. Options groups three buffer durations.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The player that PlayerFactory builds; it keeps everything it is given.
 */
public class DefaultPlayer implements Player {
    public final PlayerEnvironment environment;
    public final Object listener;
    public final Options options;
    public final Object trackSelector;
    public final Object clock;
    public final Object analytics;
    public final ExecutorService executor;
    public final boolean flag;

    public DefaultPlayer(PlayerEnvironment environment, Object listener, Options options,
            Object trackSelector, Object clock, Object analytics, ExecutorService executor,
            boolean flag) {
        this.environment = environment;
        this.listener = listener;
        this.options = options;
        this.trackSelector = trackSelector;
        this.clock = clock;
        this.analytics = analytics;
        this.executor = executor;
        this.flag = flag;
    }

    /**
     * Buffer times in milliseconds.
     */
    public static final class Options {
        /**
         * All three are in milliseconds; the constructor stores them as given, with no check that
         * minBufferMs is at most maxBufferMs.
         */
        public final long bufferTimeoutMs;
        public final long maxBufferMs;
        public final long minBufferMs;

        public Options(long bufferTimeoutMs, long maxBufferMs, long minBufferMs) {
            this.bufferTimeoutMs = bufferTimeoutMs;
            this.maxBufferMs = maxBufferMs;
            this.minBufferMs = minBufferMs;
        }
    }
}

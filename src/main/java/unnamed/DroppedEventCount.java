package unnamed;

/**
 * How many events of a log source were dropped, and why.
 */
public final class DroppedEventCount {
    /**
     * Read before one is built, so that the class is initialised first; it holds nothing else.
     */
    public static int MARKER;

    public final long eventsDroppedCount;
    public final Reason reason;

    public DroppedEventCount(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }

    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}

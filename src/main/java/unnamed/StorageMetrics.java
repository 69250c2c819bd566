package unnamed;

/**
 * Bytes the event store uses, and the most it may use.
 */
public final class StorageMetrics {
    /**
     * Read before one is built, so that the class is initialised first; it holds nothing else.
     */
    public static int MARKER;

    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}

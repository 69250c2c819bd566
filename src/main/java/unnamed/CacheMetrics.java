package unnamed;

/**
 * Storage use of the event cache: bytes in use and the most it may hold.
 */
public final class CacheMetrics {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}

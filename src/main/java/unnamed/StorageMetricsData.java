package unnamed;

/**
 * Metrics written under the single field storageMetrics.
 */
public final class StorageMetricsData {
    public final CacheMetrics storageMetrics;

    public StorageMetricsData(CacheMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}

package unnamed;

/**
 * Metrics of the whole store rather than of one log source.
 */
public final class GlobalMetrics {
    /**
     * Read before one is built, so that the class is initialised first; it holds nothing else.
     */
    public static int MARKER;

    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}

package unnamed;

/**
 * Limits of the event store: the most bytes the database may use, and the largest payload kept in
 * one row.
 */
public final class StoreConfig {
    public final long maxStorageSize;
    public final int maxBlobSize;

    public StoreConfig(long maxStorageSize, int maxBlobSize) {
        this.maxStorageSize = maxStorageSize;
        this.maxBlobSize = maxBlobSize;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    public int getMaxBlobSize() {
        return maxBlobSize;
    }
}

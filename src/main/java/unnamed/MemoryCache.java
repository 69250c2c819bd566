package unnamed;

import android.util.SparseIntArray;

import com.facebook.common.references.CloseableReference;

/**
 * The limits of a memory pool or cache: soft and hard caps on its total size in bytes, the number
 * of entries kept per bucket size, the smallest and largest bucket sizes and the most threads that
 * use it at once.
 */
public class MemoryCache {
    public final int maxSizeSoftCap;
    public final int maxSizeHardCap;
    public final SparseIntArray bucketSizes;
    public final int minBucketSize;
    public final int maxBucketSize;
    public final int maxNumThreads;

    /**
     * Any bucket size is allowed, and the number of threads is not limited (-1).
     */
    public MemoryCache(int maxSizeSoftCap, int maxSizeHardCap, SparseIntArray bucketSizes) {
        this(maxSizeSoftCap, maxSizeHardCap, bucketSizes, 0, Integer.MAX_VALUE, -1);
    }

    public MemoryCache(int maxSizeSoftCap, int maxSizeHardCap, SparseIntArray bucketSizes,
            int minBucketSize, int maxBucketSize, int maxNumThreads) {
        this.maxSizeSoftCap = maxSizeSoftCap;
        this.maxSizeHardCap = maxSizeHardCap;
        this.bucketSizes = bucketSizes;
        this.minBucketSize = minBucketSize;
        this.maxBucketSize = maxBucketSize;
        this.maxNumThreads = maxNumThreads;
    }

    /**
     * One cached value with the size that was recorded for it.
     */
    public static class CacheEntry {
        public final CloseableReference<?> valueRef;
        public final int size;

        public CacheEntry(CloseableReference<?> valueRef, int size) {
            this.valueRef = valueRef;
            this.size = size;
        }
    }
}

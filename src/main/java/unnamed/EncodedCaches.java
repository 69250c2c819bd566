package unnamed;

import android.util.SparseIntArray;

public class EncodedCaches {

    /**
     * Limits with no soft cap and no buckets; the hard cap is half of the heap limit when that is
     * below 16 MB, three quarters of it otherwise.
     */
    public static MemoryCache get() {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 0x7FFFFFFFL);
        int maxSizeHardCap = maxMemory > 16 * 1024 * 1024 ? maxMemory / 4 * 3 : maxMemory / 2;
        return new MemoryCache(0, maxSizeHardCap, new SparseIntArray(0));
    }
}

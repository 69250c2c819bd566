/*
 * Builds the image cache setup once, in the constructor, into final fields. It makes three
 * MemoryCache instances: a main bitmap cache scaled by processor count, a small-image cache sized
 * from the heap limit, and a tiny-image cache with fixed numbers. Each is paired with the shared
 * DefaultPoolListener instance. The file cache and encoded cache come from their own singletons.
 */
package unnamed;

import android.util.SparseIntArray;

public class CacheConfig {
    public final FileCache fileCache;
    public final MemoryCache bitmapCache;
    public final MemoryPoolListener mainCacheStore;
    public final MemoryCache encodedCache;
    public final MemoryCache smallImageCache;
    public final MemoryPoolListener smallImageStore;
    public final MemoryCache tinyImageCache;
    public final MemoryPoolListener tinyImageStore;
    public final String cacheVersion;
    public final int maxCacheBytes;

    public CacheConfig(ConfigBuilder builder, ConfigOptions options) {
        Tracing.isEnabled();
        this.encodedCache = EncodedCaches.get();
        this.mainCacheStore = DefaultPoolListener.getInstance();
        int processorCount = CpuInfo.processorCount;
        // Four MiB per processor, so 8 processors give 33554432 bytes.
        int maxBytes = processorCount * 4 * 1024 * 1024;
        SparseIntArray mainCacheSizes = new SparseIntArray();
        // Size buckets double from 128 KiB to 4 MiB: 131072, 262144, 524288, 1048576, 2097152 and
        // 4194304. That is six buckets, each mapped to the processor count.
        int i = 131072;
        while (i <= 4 * 1024 * 1024) {
            mainCacheSizes.put(i, processorCount);
            i *= 2;
        }
        this.bitmapCache = new MemoryCache(4 * 1024 * 1024, maxBytes, mainCacheSizes, 131072, 4 * 1024 * 1024, CpuInfo.processorCount);
        this.fileCache = DefaultFileCache.getInstance();
        SparseIntArray smallestSizes = new SparseIntArray();
        smallestSizes.put(1024, 5);
        smallestSizes.put(2048, 5);
        smallestSizes.put(4096, 5);
        smallestSizes.put(8192, 5);
        smallestSizes.put(16384, 5);
        smallestSizes.put(32768, 5);
        smallestSizes.put(65536, 5);
        smallestSizes.put(131072, 5);
        smallestSizes.put(262144, 2);
        smallestSizes.put(524288, 2);
        smallestSizes.put(1048576, 2);
        int maxLimit = (int)Math.min(Runtime.getRuntime().maxMemory(), 0x7FFFFFFFL);
        // The heap limit is capped at Integer.MAX_VALUE, then picks 3 MiB below 16 MiB, 6 MiB
        // below 32 MiB, and 12 MiB otherwise. A 256 MiB heap gives 12582912.
        int smallestMaxEntries = maxLimit < 16777216 ? 3145728 : (maxLimit < 33554432 ? 6291456 : 12582912);
        int smallestMaxTotal = (int)Math.min(Runtime.getRuntime().maxMemory(), 0x7FFFFFFFL);
        // Dividing by 4 before multiplying by 3 keeps a capped limit near Integer.MAX_VALUE from
        // overflowing. A 256 MiB heap gives 201326592, and a 12 MiB heap gives half, 6291456.
        int smallestMaxSize = smallestMaxTotal < 16777216 ? smallestMaxTotal / 2 : smallestMaxTotal / 4 * 3;
        this.smallImageCache = new MemoryCache(smallestMaxEntries, smallestMaxSize, smallestSizes);
        this.smallImageStore = DefaultPoolListener.getInstance();
        SparseIntArray extraSmallSizes = new SparseIntArray();
        extraSmallSizes.put(16384, 5);
        // 5120 * 16 is 81920, paired with a 1 MiB limit and a single 16 KiB bucket of 5 entries.
        this.tinyImageCache = new MemoryCache(5120 * 16, 1024 * 1024, extraSmallSizes);
        this.tinyImageStore = DefaultPoolListener.getInstance();
        this.cacheVersion = "legacy";
        this.maxCacheBytes = 4 * 1024 * 1024;
        Tracing.isEnabled();
    }

    public static class ConfigBuilder {
        public ConfigBuilder(ConfigOptions configOptions) {
        }
    }
}

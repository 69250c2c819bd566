/*
 * Gives a cache entry's size: the size stored on the entry when config.storeEntrySize is set,
 * otherwise the delegate's value for the object in valueRef.
 */
package unnamed;

/**
 * 有効化されている場合はエントリに保存されたサイズを返す
 */
public class ConditionalSizeEstimator implements IntValueMapper {

    public final CacheConfig2 config;
    public final IntValueMapper delegate;

    public ConditionalSizeEstimator(CacheConfig2 config, IntValueMapper delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public int mapToInt(Object object) {
        // Any object that is not a MemoryCache.CacheEntry makes this cast throw
        // ClassCastException.
        MemoryCache.CacheEntry e = (MemoryCache.CacheEntry) object;
        return config.storeEntrySize ? e.size : delegate.mapToInt(e.valueRef.get());
    }
}

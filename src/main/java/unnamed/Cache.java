package unnamed;

/**
 * Cache of values by key; put returns the cached value, get returns null on a miss.
 */
public interface Cache<K, V> {
    CacheValue<V> put(K key, CacheValue<V> value);

    CacheValue<V> get(K key);

    int sizeOf(CacheSpec<K> spec);

    /**
     * Hears of the cache's values as they are closed.
     */
    interface Callback {
    }
}

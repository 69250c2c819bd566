package unnamed;

/**
 * Hears of a cache's puts, hits and misses by key.
 */
public interface CacheEventListener {
    void onCachePut(Object key);

    void onCacheHit(Object key);

    void onCacheMiss(Object key);
}

package unnamed;

/**
 * Size limits of a memory cache.
 */
public interface CacheParams {
}

package unnamed;

/**
 * Gives the cache keys of image requests.
 */
public interface DiskCacheFactory {
}

package unnamed;

/**
 * Makes the cache keys of image requests.
 */
public interface ImageCacheKeyFactory {
}

package unnamed;

/**
 * Key of an image in a cache.
 */
public interface ImageCacheKey {
}

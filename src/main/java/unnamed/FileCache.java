package unnamed;

/**
 * The file cache that CacheConfig is set up with.
 */
public interface FileCache {
}

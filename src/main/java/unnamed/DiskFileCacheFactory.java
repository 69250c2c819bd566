package unnamed;

/**
 * Makes the image pipeline's disk file caches.
 */
public interface DiskFileCacheFactory {
}

package unnamed;

/**
 * Settings of one disk cache of the image pipeline.
 */
public interface DiskCacheSettings {
}

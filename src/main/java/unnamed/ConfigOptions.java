package unnamed;

/**
 * Options that a CacheConfig is built with.
 */
public interface ConfigOptions {
}

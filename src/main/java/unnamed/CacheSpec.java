package unnamed;

/**
 * Selects the entries of a Cache that sizeOf counts.
 */
public interface CacheSpec<K> {
}

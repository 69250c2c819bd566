package unnamed;

/**
 * A value as a Cache holds it.
 */
public interface CacheValue<T> {
}

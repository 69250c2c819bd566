package unnamed;

/**
 * What KeyValueStore.load gives for a key, also when the key is missing.
 */
public interface CachedValue {
}

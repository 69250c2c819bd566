package unnamed;

/**
 * Told by KeyValueStore.store about the value it stored.
 */
public interface StoreCallback {
}

package unnamed;

import androidx.annotation.NonNull;

/**
 * Keyed string storage with a per-entry lifetime. load is declared non-null, so a missing key has
 * to be represented inside CachedValue, not by null.
 */
public interface KeyValueStore {

    /**
     * Returns whether the store is ready.
     */
    boolean isReady();

    /**
     * Returns whether the store contains a given key.
     */
    boolean contains(@NonNull String key);

    /**
     * Loads a value for a given unique key
     *
     * @param key unique identifier
     * @return the loaded value
     * @see CachedValue
     */
    @NonNull
    CachedValue load(@NonNull String key);

    /**
     * Stores given value with unique key
     *
     * @param key       unique identifier
     * @param value     value to store
     * @param duration  duration to keep the value
     * @param onSuccess callback for the stored value
     */
    void store(@NonNull String key, @NonNull String value, long duration, @NonNull StoreCallback onSuccess);
}

package unnamed;

/**
 * Cache whose entries' state changes can be observed.
 */
public interface EntryStateCache {

    /**
     * Hears of state changes of the entries with keys of type K.
     */
    interface Observer<K> {
    }
}

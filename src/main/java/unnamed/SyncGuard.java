package unnamed;

/**
 * Runs work under the store's lock.
 */
public interface SyncGuard {

    /**
     * Work run while the lock is held; its result is handed back to the caller.
     */
    interface Block<T> {
        T execute();
    }
}

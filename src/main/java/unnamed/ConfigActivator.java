package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Makes a fetched config snapshot the active one.
 */
public abstract class ConfigActivator {
    public final SnapshotStore activeStore;
    public final Executor executor;

    protected ConfigActivator(SnapshotStore activeStore, Executor executor) {
        this.activeStore = activeStore;
        this.executor = executor;
    }

    /**
     * Keeps a snapshot; the task gives it back once it is stored.
     */
    public interface SnapshotStore {
        Task<ConfigSnapshot> put(ConfigSnapshot snapshot);
    }
}

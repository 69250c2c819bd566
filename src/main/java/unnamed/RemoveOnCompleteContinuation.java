package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// Continuation that removes a task from a TaskCache when the task is complete
public final class RemoveOnCompleteContinuation implements Continuation {
    // The cache that we will remove the present task from
    @NonNull
    public TaskCache registry;
    // The key to the task that needs to be removed from the cache
    @NonNull
    public String key;

    public RemoveOnCompleteContinuation(@NonNull TaskCache registry, @NonNull String key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    @NonNull
    public final Object then(@NonNull Task task) {
        TaskCache registry = this.registry;
        String key = this.key;

        // Any other code touching pendingTasks must lock on the same registry object.
        synchronized (registry) {
            registry.pendingTasks.remove(key);
        }
        return task;
    }
}

/*
 * Pairs an executor with a map from string keys to string-result tasks; the map starts empty.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

public class TaskCache {

    public final Executor executor;
    public final Map<String, Task<String>> pendingTasks = new ArrayMap<>();

    public TaskCache(Executor executor) {
        this.executor = executor;
    }
}

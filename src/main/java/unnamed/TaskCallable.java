/*
 * Adapts a BackgroundTask to Callable: call runs BackgroundTask.perform on the task and always
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable {

    public final BackgroundTask task;

    public TaskCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        BackgroundTask.perform(this.task);
        return null;
    }
}

/*
 * When the enabled flag is set, call builds a TaskRunnable from the held AsyncTaskRunner and
 * CompletionCallback. It hands that runnable to the runner's own executor, wrapped in a
 * CompletingRunnable together with a fresh TaskCompletionSource. The call returns null whether or
 * not it posted anything.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class DeferredTaskCall implements Callable {
    public final boolean enabled;
    public final AsyncTaskRunner ref;
    public final CompletionCallback callback;

    public DeferredTaskCall(boolean enable, AsyncTaskRunner task, CompletionCallback callback) {
        this.enabled = enable;
        this.ref = task;
        this.callback = callback;
    }

    @Override
    public Object call() {
        if (this.enabled) {
            AsyncTaskRunner task = this.ref;
            CompletionCallback callback = this.callback;
            Executor executor = task.executor;
            TaskRunnable runnable = new TaskRunnable(task, callback);
            ExecutorService executorService = TaskUtils.EXECUTOR;
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The thread that runs the work depends on task.executor; call itself does not wait on
            // the completion source's task.
            executor.execute(new CompletingRunnable(runnable, source));
            source.getTask();
        }
        return null;
    }
}

package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A task whose outcome is set from outside, once, through complete.
 */
public abstract class TaskSource<T> extends Task<T> {

    /**
     * Completes the task: a non-null exception makes it fail, otherwise it succeeds with result.
     */
    public abstract void complete(Throwable exception, T result);
}

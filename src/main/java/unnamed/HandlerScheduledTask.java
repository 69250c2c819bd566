/*
 * Wraps a single FutureTask so that a Callable, or a Runnable with a fixed result, can be passed
 * around as both a RunnableFuture and a ScheduledFuture. Running, cancelling, the done and
 * cancelled checks and result retrieval all delegate to that one task, so a result is only
 * available after run has been called on some thread.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HandlerScheduledTask<V> implements RunnableFuture<V>, ScheduledFuture<V> {
    public final FutureTask<V> task;

    public HandlerScheduledTask(Handler handler, Callable<V> callable) {
        // FutureTask runs the callable at most once, and a later run call after completion or
        // cancellation does nothing.
        task = new FutureTask<>(callable);
    }

    public HandlerScheduledTask(Handler handler, Runnable runnable, V result) {
        // A Runnable produces no value, so get returns this given result once the runnable
        // finishes.
        task = new FutureTask<>(runnable, result);
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public boolean isDone() {
        return task.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Blocks until run completes or the task is cancelled. An exception thrown by the work
        // comes back wrapped in ExecutionException.
        return task.get();
    }

    @Override
    public V get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }

    @Override
    public long getDelay(@NonNull TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int compareTo(@NonNull Delayed o) {
        throw new UnsupportedOperationException();
    }
}

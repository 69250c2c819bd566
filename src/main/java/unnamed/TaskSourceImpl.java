/*
 * Keeps the outcome and a queue of waiting actions under one lock. complete stores the outcome and
 * takes the queue while holding the lock, then runs the actions after releasing it. whenComplete
 * either queues an action or, once the task is complete, runs it at once, so each listener runs
 * exactly once whichever side wins a race. Success and failure listeners each check the outcome
 * themselves when they run.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Task completed once through complete. Listeners added before completion run when it completes,
 * later ones run at once; a listener given an executor runs on it, the others on the completing
 * thread.
 */
public class TaskSourceImpl<T> extends TaskSource<T> {
    /**
     * Guards complete, exception, result and pending together.
     */
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Throwable exception;
    private T result;

    @Override
    public void complete(Throwable exception, T result) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                // A second completion is refused rather than overwriting the first outcome.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
            this.result = result;
            // Copied under the lock and run outside it, so listener code never runs while the lock
            // is held.
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    // Runs the action now when the task is complete, otherwise keeps it until complete.
    private void whenComplete(Executor executor, Runnable action) {
        // With an executor, the action is handed to it only when it is due, not when it is added.
        Runnable runnable = executor == null ? action : () -> executor.execute(action);
        synchronized (lock) {
            // Checked under the same lock that complete sets the flag under, so an action cannot
            // be added after the queue is copied and then be lost.
            if (!complete) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    private Task<T> addSuccess(Executor executor, OnSuccessListener<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    private Task<T> addFailure(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addFailure(null, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // The activity is not used; this acts as the overload without it.
        return addFailure(null, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addFailure(executor, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addSuccess(null, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return addSuccess(null, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addSuccess(executor, listener);
    }

    /**
     * A failure that is not an Exception is given wrapped in RuntimeExecutionException.
     */
    @Override
    public Exception getException() {
        synchronized (lock) {
            if (exception == null) {
                return null;
            }
            // For example, an Error passed to complete comes back as a RuntimeExecutionException
            // with that Error as its cause.
            return exception instanceof Exception ? (Exception) exception : new RuntimeExecutionException(exception);
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failure makes getResult throw even if a result was also passed to complete.
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            // A failure of the asked type is thrown as it is; any other falls through to
            // getResult, which wraps it, or which throws IllegalStateException when the task is
            // not complete.
            if (exception != null && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
        }
        return getResult();
    }

    /**
     * This task has no way to be cancelled; it only completes.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }
}

/*
 * Relays a cancellation request to the wrapped Cancellable. Where the cancel runs depends on
 * whether the request arrives on the main looper's thread.
 */
package unnamed;

import android.os.Looper;

public class CancelOnMainTask
extends BaseCancellationCallback {
    public final ExecutorHolder executorHolder;
    public final Cancellable cancelable;

    public CancelOnMainTask(ExecutorHolder executorHolder, Cancellable cancelable) {
        this.executorHolder = executorHolder;
        this.cancelable = cancelable;
    }

    @Override
    public void onCancellationRequested() {
        // Off the main thread cancel directly; on it, hand the cancel to the executor.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.cancelable.cancel();
            return;
        }
        // The Runnable reaches the Cancellable through the outer instance, so cancel runs on
        // whatever thread the holder's executor uses.
        this.executorHolder.executor.execute(new Runnable(){

            @Override
            public void run() {
                CancelOnMainTask.this.cancelable.cancel();
            }
        });
    }
}

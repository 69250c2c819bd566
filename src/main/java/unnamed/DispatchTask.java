/*
 * Runnable that passes a stored DataSource to exactly one PagingCallback method, chosen from two
 * flags fixed at construction.
 */
package unnamed;

public class DispatchTask implements Runnable {

    public final DataSource request;

    public final boolean succeeded;

    public final PagingCallback callback;

    public final boolean cancelled;

    public DispatchTask(DataSource request, boolean succeeded, PagingCallback callback, boolean cancelled) {
        this.request = request;
        this.succeeded = succeeded;
        this.callback = callback;
        this.cancelled = cancelled;
    }

    public void run() {
        // succeeded is checked first, so when both flags are true onError runs. onComplete runs
        // only when both flags are false.
        if (this.succeeded) {
            this.callback.onError(this.request);
        } else if (this.cancelled) {
            this.callback.onStart(this.request);
        } else {
            this.callback.onComplete(this.request);
        }
    }
}

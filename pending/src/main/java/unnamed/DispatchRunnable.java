package unnamed;

/**
 * Defers listener.onLoaded(task) to whichever thread runs it; listener must not be null.
 */
public class DispatchRunnable implements Runnable{
    public final RequestHandle task;
    public final PagingCallback listener;

    public DispatchRunnable(RequestHandle task, PagingCallback listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onLoaded(task);
    }
}

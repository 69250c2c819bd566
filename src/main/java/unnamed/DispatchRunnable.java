/*
 * Wraps a paging callback so a Runnable can deliver it: run hands the stored DataSource to the
 * listener's onLoaded.
 */
package unnamed;

public class DispatchRunnable implements Runnable{
    public final DataSource task;
    public final PagingCallback listener;

    public DispatchRunnable(DataSource task, PagingCallback listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onLoaded(task);
    }
}

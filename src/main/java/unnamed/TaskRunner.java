package unnamed;

/**
 * Keeps the dispatcher that its items are handed to; RetryTask dispatches through it.
 */
public class TaskRunner {

    public final Dispatcher dispatcher;

    public TaskRunner(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Takes an item to run at the given position.
     */
    public interface Dispatcher {
        void dispatch(TaskItem item, int position);
    }
}

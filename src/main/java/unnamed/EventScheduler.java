package unnamed;

/**
 * Schedules events: stores each one, then asks the work scheduler to send it.
 */
public abstract class EventScheduler {
    public final EventStore store;
    public final WorkScheduler workScheduler;

    protected EventScheduler(EventStore store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }

    /**
     * Schedules the sending of the stored events of a context; attempt counts from 1.
     */
    public interface WorkScheduler {
        void schedule(EventContext context, int attempt);
    }
}

package unnamed;

/**
 * An event read back from the store, with its row id and context.
 */
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final LogEvent2 event;

    public StoredEvent(long id, EventContext context, LogEvent2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}

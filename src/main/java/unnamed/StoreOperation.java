package unnamed;

import android.database.Cursor;

/**
 * A cursor step of the event store; kind picks the step. Kind 1 reads rows of (count, log source)
 * and records each count as events dropped for MAX_RETRIES_REACHED.
 */
public final class StoreOperation implements EventStore.Operation<Cursor, Object> {
    public final EventStore store;
    public final int kind;

    public StoreOperation(EventStore store, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown store operation " + kind);
        }
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedEventCount.Reason.MAX_RETRIES_REACHED, logSource);
        }
        return null;
    }
}

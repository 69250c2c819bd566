package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Builds the time window of a metrics report, ending at now. Kind 0 queries the database for the
 * time of the last metrics upload; kind 1 reads it from the cursor as the window's start.
 */
public final class WindowOperation implements EventStore.Operation {
    public final long now;
    public final int kind;

    public WindowOperation(long now, int kind) {
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("Unknown window operation " + kind);
        }
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 0) {
            SQLiteDatabase database = (SQLiteDatabase) input;
            return EventStore.withCursor(
                    database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                    new WindowOperation(now, 1));
        }
        Cursor cursor = (Cursor) input;
        cursor.moveToNext();
        return new TimeWindow(cursor.getLong(0), now);
    }
}

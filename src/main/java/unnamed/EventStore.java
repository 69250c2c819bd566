package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/**
 * Event store on SQLite: events with their contexts and payload chunks, and counts of dropped
 * events.
 */
public abstract class EventStore {
    /**
     * Encoding of payloads stored without an encoding name.
     */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final StoreConfig config;
    public final Clock clock;
    public final Provider<String> namespaceProvider;

    protected EventStore(StoreConfig config, Clock clock, Provider<String> namespaceProvider) {
        this.config = config;
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
    }

    public abstract SQLiteDatabase getDatabase();

    public abstract void persist(EventContext context, LogEvent2 event);

    public abstract void recordDroppedEvents(long count, DroppedEventCount.Reason reason, String logSource);

    /**
     * The id of the stored row of the context, or null when it has none.
     */
    public abstract Long findContextId(SQLiteDatabase database, EventContext context);

    /**
     * Runs the operation on the database inside one transaction and returns its result.
     */
    public abstract <T> T inTransaction(Operation<SQLiteDatabase, T> operation);

    /**
     * Hands the cursor to the operation and closes it afterwards, also when the operation throws.
     */
    public static <T> T withCursor(Cursor cursor, Operation<Cursor, T> operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * A step that turns a database or a cursor into a result.
     */
    public interface Operation<T, U> {
        U apply(T input);
    }
}

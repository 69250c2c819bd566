/*
 * Bundles a receiver and two arguments and dispatches on kind through whichever interface method
 * the caller invokes. apply holds the SQLite event-store work: kind 1 inserts an event with its
 * context, payload chunks and metadata; kind 2 runs a statement and a query, then purges events
 * with 16 or more attempts; kind 3 turns cursor rows into stored events; any other kind builds a
 * metrics report from dropped-event counts. get, getAsBoolean and run forward to commons-lang
 * Functions or Failable helpers. execute persists an event and schedules work, and then decides
 * whether a fetched config snapshot is activated.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;

// Runs one of several unrelated operations; the constructor used decides which, recorded in kind.
public final class CompositeTask implements SyncGuard.Block, EventStore.Operation, Continuation, FailableBooleanSupplier, Functions.FailableRunnable, Functions.FailableSupplier, FailableSupplier, FailableRunnable
{
    /**
     * Set only by the constructors. The methods that switch on it send unmatched values to their
     * default branch, and execute and then never read it, so the constructor used must match the
     * method called.
     */
    public final int kind;
    /**
     * Cast by each branch to the type it expects; calling a method that does not match the
     * constructor used ends in a ClassCastException.
     */
    public final Object receiver;
    /**
     * Constructors take their arguments in differing parameter orders, so the field a value lands
     * in, not its parameter position, decides its role in each branch.
     */
    public final Object second;
    public final Object third;
    
    @Override
    public Object apply(final Object o) {
        // Shared by case 1, where a full store drops the event, and by the default branch, where
        // reason code 2 maps to it.
        DroppedEventCount.Reason cacheFull = DroppedEventCount.Reason.CACHE_FULL;
        // Boxed once and reused for the next_request_ms and num_attempts columns of new rows.
        Integer zero = 0;
        switch (this.kind) {
            case 1: {
                EventStore store = (EventStore) this.receiver;
                LogEvent2 event = (LogEvent2) this.third;
                EventContext context = (EventContext) this.second;
                SQLiteDatabase database = (SQLiteDatabase) o;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                Long eventId;
                // Database size is page_size times page_count, e.g. 4096-byte pages times 1000
                // pages is 4,096,000 bytes. At or above the configured maximum nothing is written,
                // one CACHE_FULL drop is recorded for the event's transport, and -1 is returned as
                // the id.
                if (store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                        >= store.config.getMaxStorageSize()) {
                    store.recordDroppedEvents(1L, cacheFull, event.getTransportName());
                    eventId = -1L;
                } else {
                    // An existing matching transport_contexts row is reused. Otherwise a new row
                    // is inserted with next_request_ms 0 and, only when extras exist, Base64
                    // extras using flag 0, which is Base64.DEFAULT.
                    Long existingContextId = store.findContextId(database, context);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", context.getBackendName());
                        contextValues.put("priority", Integer.valueOf(PriorityCodes.toInt(context.getPriority())));
                        contextValues.put("next_request_ms", zero);
                        if (context.getExtras() != null) {
                            contextValues.put("extras", Base64.encodeToString(context.getExtras(), 0));
                        }
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    int maxBlobSize = store.config.getMaxBlobSize();
                    byte[] payload = event.getEncodedPayload().bytes;
                    // A payload of at most maxBlobSize bytes goes in the events row itself; a
                    // longer one leaves that column as an empty array and is split into
                    // event_payloads rows.
                    boolean inline = payload.length <= maxBlobSize;
                    ContentValues eventValues = new ContentValues();
                    eventValues.put("context_id", Long.valueOf(contextId));
                    eventValues.put("transport_name", event.getTransportName());
                    eventValues.put("timestamp_ms", Long.valueOf(event.getEventTime()));
                    eventValues.put("uptime_ms", Long.valueOf(event.getUptimeMs()));
                    eventValues.put("payload_encoding", event.getEncodedPayload().encoding.name);
                    eventValues.put("code", event.getCode());
                    eventValues.put("num_attempts", zero);
                    eventValues.put("inline", Boolean.valueOf(inline));
                    eventValues.put("payload", inline ? payload : new byte[0]);
                    long insertedId = database.insert("events", null, eventValues);
                    // Payloads over the per-row limit are stored in chunks in event_payloads.
                    if (!inline) {
                        // E.g. 2500 bytes with maxBlobSize 1000 gives ceil(2.5) = 3 chunks
                        // covering [0,1000), [1000,2000) and [2000,2500). They are numbered 1 to
                        // 3, so case 3 can read them back in sequence_num order.
                        int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(payload, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, payload.length));
                            ContentValues payloadValues = new ContentValues();
                            payloadValues.put("event_id", Long.valueOf(insertedId));
                            payloadValues.put("sequence_num", Integer.valueOf(chunk));
                            payloadValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, payloadValues);
                        }
                    }
                    // Each extras entry becomes one event_metadata row tied to the new event id;
                    // an empty extras map adds none.
                    for (Map.Entry entry : Collections.unmodifiableMap(event.getExtras()).entrySet()) {
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insertedId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    eventId = insertedId;
                }
                return eventId;
            }
            case 2: {
                EventStore store = (EventStore) this.receiver;
                String statement = (String) this.second;
                String query = (String) this.third;
                SQLiteDatabase database = (SQLiteDatabase) o;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                // The given statement runs first, then each row of the query goes to
                // StoreOperation kind 1, and only then are events with num_attempts of 16 or more
                // deleted. The query therefore still sees rows that the final delete removes.
                database.compileStatement(statement).execute();
                EventStore.withCursor(database.rawQuery(query, null), new StoreOperation(store, 1));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 3: {
                EventStore store = (EventStore) this.receiver;
                List events = (List) this.third;
                EventContext context = (EventContext) this.second;
                Cursor cursor = (Cursor) o;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag, where any nonzero value
                // means inline.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    LogEvent2.LogEventBuilder builder = LogEvent2.builder();
                    builder.setTransportName(cursor.getString(1));
                    builder.setEventTime(cursor.getLong(2));
                    builder.setUptimeMs(cursor.getLong(3));
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING; this
                        // applies in both branches.
                        builder.setEncodedPayload(new EncodedData(encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName),
                                cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // For a non-inline payload, the event_payloads rows for this id are
                        // queried in sequence_num order and handed to CursorReaders.JOIN_BYTES;
                        // its result is cast to the payload bytes.
                        builder.setEncodedPayload(new EncodedData(encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName),
                                (byte[]) EventStore.withCursor(store.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num"), CursorReaders.JOIN_BYTES)));
                    }
                    // The code is optional; a SQL NULL in column 6 leaves it unset instead of
                    // reading a number from it.
                    if (!cursor.isNull(6)) {
                        Integer code = cursor.getInt(6);
                        ((AutoValue_LogEvent2.Builder) builder).code = code;
                    }
                    LogEvent2 event = builder.build();
                    // Each row is appended to the caller's list, paired with the context this task
                    // was built with.
                    events.add(new StoredEvent(id, context, event));
                }
                return null;
            }
            default: {
                EventStore store = (EventStore) this.receiver;
                Map countsBySource = (Map) this.second;
                MetricsReport.Builder report = (MetricsReport.Builder) this.third;
                Cursor cursor = (Cursor) o;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(store);
                DroppedEventCount.Reason unknownReason = DroppedEventCount.Reason.REASON_UNKNOWN;
                // Rows are (source, reason code, count). Codes 0 to 6 map to fixed reasons; any
                // other value is logged and treated as REASON_UNKNOWN, e.g. code 9 gives
                // REASON_UNKNOWN.
                while (cursor.moveToNext()) {
                    String source = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DroppedEventCount.Reason reason;
                    switch (reasonCode) {
                        case 0:
                            reason = unknownReason;
                            break;
                        case 1:
                            reason = DroppedEventCount.Reason.MESSAGE_TOO_OLD;
                            break;
                        case 2:
                            reason = cacheFull;
                            break;
                        case 3:
                            reason = DroppedEventCount.Reason.PAYLOAD_TOO_BIG;
                            break;
                        case 4:
                            reason = DroppedEventCount.Reason.MAX_RETRIES_REACHED;
                            break;
                        case 5:
                            reason = DroppedEventCount.Reason.INVALID_PAYLOD;
                            break;
                        case 6:
                            reason = DroppedEventCount.Reason.SERVER_ERROR;
                            break;
                        default:
                            LogUtil.warn("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                            reason = unknownReason;
                            break;
                    }
                    long count = cursor.getLong(2);
                    // Counts are grouped per source in the caller's map, and a source's list is
                    // created the first time that source appears.
                    if (!countsBySource.containsKey(source)) {
                        countsBySource.put(source, new ArrayList<>());
                    }
                    List counts = (List) countsBySource.get(source);
                    int marker = DroppedEventCount.MARKER;
                    counts.add(new DroppedEventCount(count, reason));
                }
                // Each source's list becomes one SourceMetrics entry on the report builder,
                // wrapped in an unmodifiable view.
                for (Map.Entry entry : (Set<Map.Entry>) countsBySource.entrySet()) {
                    int marker = SourceMetrics.MARKER;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    SourceMetrics sourceMetrics = new SourceMetrics(key, Collections.unmodifiableList(value));
                    report.sourceMetrics.add(sourceMetrics);
                }
                long now = store.clock.getTime();
                // The time window comes from a separate store transaction given the current clock
                // time.
                report.window = (TimeWindow) store.inTransaction(new WindowOperation(now, 0));
                int globalMarker = GlobalMetrics.MARKER;
                int storageMarker = StorageMetrics.MARKER;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Used bytes are again page_size times page_count, while the maximum is read from
                // StoreDefaults.CONFIG rather than store.config.
                long maxBytes = ((StoreConfig) StoreDefaults.CONFIG).maxStorageSize;
                StorageMetrics storageMetrics = new StorageMetrics(usedBytes, maxBytes);
                report.globalMetrics = new GlobalMetrics(storageMetrics);
                report.namespace = store.namespaceProvider.get();
                // The report is assembled from the builder's window, an unmodifiable view of its
                // source list, the global metrics and the namespace.
                return new MetricsReport(report.window, Collections.unmodifiableList(report.sourceMetrics), report.globalMetrics, report.namespace);
            }
        }
    }
    
    /**
     * Calls the stored two-argument function on second and third: kind 8 goes through
     * Functions.apply and any other kind through Failable.apply, both of which rethrow checked
     * exceptions unchecked.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            default: {
                return Failable.apply((FailableBiFunction) this.receiver, this.second, this.third);
            }
            case 8: {
                return Functions.apply((Functions.FailableBiFunction) this.receiver, this.second, this.third);
            }
        }
    }
    
    /**
     * Kind 6 tests the predicate through Functions.test and any other kind through Failable.test,
     * passing second then third.
     */
    @Override
    public boolean getAsBoolean() {
        switch (this.kind) {
            default: {
                return Failable.test((FailableBiPredicate) this.receiver, this.second, this.third);
            }
            case 6: {
                return Functions.test((Functions.FailableBiPredicate) this.receiver, this.second, this.third);
            }
        }
    }
    
    /**
     * Kind 7 goes through Functions.accept and any other kind through Failable.accept, passing
     * second then third.
     */
    @Override
    public void run() {
        switch (this.kind) {
            default: {
                Failable.accept((FailableBiConsumer) this.receiver, this.second, this.third);
                return;
            }
            case 7: {
                Functions.accept((Functions.FailableBiConsumer) this.receiver, this.second, this.third);
                return;
            }
        }
    }
    
    public CompositeTask(final EventStore receiver, final String second, final String third) {
        this.kind = 2;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    /**
     * The list is stored as third and the context as second, which is how case 3 reads them.
     */
    public CompositeTask(final EventStore receiver, final List third, final EventContext second) {
        this.kind = 3;
        this.receiver = receiver;
        this.third = third;
        this.second = second;
    }
    
    public CompositeTask(final EventStore receiver, final Map second, final MetricsReport.Builder third) {
        this.kind = 4;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    /**
     * The event is stored as third and the context as second, matching the casts in case 1.
     */
    public CompositeTask(final EventStore receiver, final LogEvent2 third, final EventContext second) {
        this.kind = 1;
        this.receiver = receiver;
        this.third = third;
        this.second = second;
    }
    
    public CompositeTask(final Functions.FailableBiConsumer receiver, final Object second, final Object third) {
        this.kind = 7;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    public CompositeTask(final Functions.FailableBiFunction receiver, final Object second, final Object third) {
        this.kind = 8;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    public CompositeTask(final Functions.FailableBiPredicate receiver, final Object second, final Object third) {
        this.kind = 6;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    public CompositeTask(final FailableBiConsumer receiver, final Object second, final Object third) {
        this.kind = 11;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    public CompositeTask(final FailableBiFunction receiver, final Object second, final Object third) {
        this.kind = 10;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    public CompositeTask(final FailableBiPredicate receiver, final Object second, final Object third) {
        this.kind = 9;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    /**
     * then does not read kind and always casts the receiver to ConfigActivator.
     */
    public CompositeTask(final ConfigActivator receiver, final Task second, final Task third) {
        this.kind = 5;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    /**
     * execute does not read kind and always casts the receiver to EventScheduler.
     */
    public CompositeTask(final EventScheduler receiver, final EventContext second, final LogEvent2 third) {
        this.kind = 0;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.receiver;
        EventContext context = (EventContext) this.second;
        LogEvent2 event = (LogEvent2) this.third;
        // The event is persisted before work is scheduled for its context, so it is already stored
        // when scheduling happens; 1 is passed through unchanged.
        scheduler.store.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }
    
    @Override
    public Object then(final Task task) {
        ConfigActivator activator = (ConfigActivator) this.receiver;
        Task fetchedTask = (Task) this.second;
        Task activeTask = (Task) this.third;
        Objects.requireNonNull(activator);
        Task resultTask;
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
            // A failed read of the active snapshot is treated like having none, so activation goes
            // ahead.
            if (activeTask.isSuccessful()) {
                ConfigSnapshot active = (ConfigSnapshot) activeTask.getResult();
                // Nothing to activate when the active snapshot already matches the fetched one.
                if (active != null && fetched.timestamp.equals(active.timestamp)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            resultTask = activator.activeStore.put(fetched).continueWith(activator.executor, new ActivationContinuation(activator));
        } else {
            resultTask = Tasks.forResult(Boolean.FALSE);
        }
        return resultTask;
    }
}

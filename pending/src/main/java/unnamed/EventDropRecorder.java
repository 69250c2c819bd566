/*
 * Does one of two jobs, and the constructor used decides which. Built from a log source, a
 * PlayerState and a count, it runs as an EventStore operation on a SQLiteDatabase and adds the
 * count to the dropped-event row for that source and reason. Built from a CounterOwner, a
 * TransportContext and a delay, it runs as a worker task that stores a next call time. The fields
 * are typed Object so both jobs can share them.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class EventDropRecorder implements WorkerRunner.WorkerTask, EventStore.Operation {
   public final Object source;
   public final Object reason;
   public final long count;

   public EventDropRecorder(String source, PlayerEvents.PlayerState reason, long count) {
      super();
      this.source = source;
      this.reason = reason;
      this.count = count;
   }

   public EventDropRecorder(CounterOwner source, TransportContext reason, long count) {
      super();
      this.source = source;
      this.reason = reason;
      this.count = count;
   }

   @Override
   public Object apply(Object db) {
      // These casts only succeed on an instance built with the String and PlayerState constructor.
      // On one built from a CounterOwner they throw ClassCastException.
      String logSource = (String)this.source;
      PlayerEvents.PlayerState dropReason = (PlayerEvents.PlayerState)this.reason;
      long dropped = this.count;
      SQLiteDatabase database = (SQLiteDatabase)db;
      Encoding encoding = EventStore.ENCODING;
      // Insert a new row unless one already exists for this source and reason
      if (!(Boolean)EventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(dropReason.code)}), CursorFunctions.HAS_ROW)) {
         ContentValues values = new ContentValues();
         values.put("log_source", logSource);
         values.put("reason", Integer.valueOf(dropReason.code));
         values.put("events_dropped_count", Long.valueOf(dropped));
         database.insert("log_event_dropped", (String)null, values);
      } else {
         // The count is concatenated into the SQL as a long literal, while source and reason stay
         // bound parameters. For example, a row holding 3 drops with a count of 2 becomes 5.
         database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + dropped
                 + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(dropReason.code)});
      }

      return null;
   }

   @Override
   public Object execute() {
      CounterOwner owner = (CounterOwner)this.source;
      TransportContext context = (TransportContext)this.reason;
      long delay = this.count;
      // The stored time is the current clock reading plus the delay, so a clock at 1000 and a
      // delay of 500 record 1500.
      owner.eventStore.recordNextCallTime(context, owner.clock.getTime() + delay);
      return null;
   }

}

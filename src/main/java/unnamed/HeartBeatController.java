package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps, per tag, the time of the last recorded heartbeat, at most one per calendar day.
 */
public class HeartBeatController {
  /**
   * SimpleDateFormat is not thread-safe. Its only user shown here is the synchronized
   * recordHeartBeat.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");
  public static HeartBeatController instance = null;

  public final SharedPreferences preferences;

  public HeartBeatController(Context context) {
    this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
  }

  /** Records a HeartBeat for the passed in tag if one hasn't already been recorded for the day. */
  public synchronized boolean recordHeartBeat(String tag, long millis) {
    if (preferences.contains(tag)) {
      long storageMillis = preferences.getLong(tag, -1);

      Date storageTime = new Date(storageMillis);
      Date heartBeatTime = new Date(millis);
      // Days are compared as formatted strings in the default time zone. For example, 23:59 and
      // 00:01 on the next day differ, so both are recorded.
      if (dateFormat.format(storageTime).equals(dateFormat.format(heartBeatTime))) {
        // We already recorded a heartbeat for this day
        return false;
      }
    }

    // apply() writes to disk asynchronously, but the next call sees the new value in memory at
    // once.
    preferences.edit().putLong(tag, millis).apply();
    return true;
  }
}

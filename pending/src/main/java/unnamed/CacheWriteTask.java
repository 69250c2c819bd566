/*
 * Reads the controller's crash handler and log file manager when call runs, not when the task is
 * built, so the check and the write see the controller's state at that moment; the null result
 * carries nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Writes a message to the log file unless an exception is currently being handled. */
public class CacheWriteTask implements Callable<Object> {
  public final CrashlyticsController crashlyticsController;
  public final long timestamp;
  public final String key;

  public CacheWriteTask(CrashlyticsController crashlyticsController, long timestamp, String key) {
    this.crashlyticsController = crashlyticsController;
    this.timestamp = timestamp;
    this.key = key;
  }

  @Override
  public Object call() {
    CrashHandler crashHandler = crashlyticsController.crashHandler;
    // A missing crash handler counts as not handling, so the write still happens; when one is
    // present, its flag is read once for this call.
    if (!(crashHandler != null && crashHandler.handlingException.get())) {
      LogFileManager logFileManager = crashlyticsController.logFileManager;
      logFileManager.logStore.writeToLog(timestamp, key);
    }
    return null;
  }
}

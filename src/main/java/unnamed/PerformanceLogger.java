package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

/**
 * <p>Wrapper for {@link Log} that only writes messages while logging is enabled.</p>
 *
 */
public class PerformanceLogger {

  /**
   * Volatile so that the double-checked read in getInstance sees a fully constructed logger.
   */
  public static volatile PerformanceLogger instance;
  public final ModernSettingsParser logger;
  /**
   * Logging is off by default. Every method does nothing until this is set to true.
   */
  public boolean loggingEnabled = false;

  /**
   * Double-checked locking: the lock is taken only while no instance exists yet.
   */
  public static PerformanceLogger getInstance() {
    if (instance == null) {
      synchronized (PerformanceLogger.class) {
        if (instance == null) {
          instance = new PerformanceLogger();
        }
      }
    }
    return instance;
  }

  /**
   * Debug level: writes no message, only checks the logger. No-op if logging is not enabled.
   */
  public void debug(String msg) {
    if (loggingEnabled) {
      Objects.requireNonNull(logger);
    }
  }

  /**
   * Log a message at error level. No-op if logging is not enabled.
   * @param format A format string
   * @param args Arguments referenced by the format specifiers in the format string.
   */
  public void errorFormatted(String format, Object... args) {
    if (loggingEnabled) {
      // The message is formatted only when logging is enabled. Locale.ENGLISH keeps numbers the
      // same whatever the device locale.
      String message = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(logger);
      Log.e("FirebasePerformance", message);
    }
  }

  /**
   * Log a message with constant value at warn level. No-op if logging is not enabled.
   */
  public void warn(String msg) {
    if (loggingEnabled) {
      Objects.requireNonNull(logger);
      Log.w("FirebasePerformance", msg);
    }
  }

  /**
   * Log a message at warn level. No-op if logging is not enabled.
   * @param format A format string
   * @param args Arguments referenced by the format specifiers in the format string.
   */
  public void warnFormatted(String format, Object... args) {
    if (loggingEnabled) {
      String message = String.format(Locale.ENGLISH, format, args);
      Objects.requireNonNull(logger);
      Log.w("FirebasePerformance", message);
    }
  }

  public PerformanceLogger() {
    ModernSettingsParser parser;
    // Locking on the parser class shares its lazy singleton with any other code that locks the
    // same monitor.
    synchronized (ModernSettingsParser.class) {
      if (ModernSettingsParser.instance == null) {
        ModernSettingsParser.instance = new ModernSettingsParser(0);
      }
      parser = ModernSettingsParser.instance;
    }
    this.logger = parser;
  }
}

/*
 * Reports an uncaught exception by queueing an UncaughtExceptionTask on the controller's task
 * executor. It then waits for that task while holding the controller's lock.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class UncaughtExceptionReporter implements CrashHandler.Listener {
    public final CrashlyticsController controller;

    public UncaughtExceptionReporter(CrashlyticsController controller) {
        this.controller = controller;
    }

    @Override // CrashHandler.Listener
    public void handleUncaughtException(@NonNull CrashSettings settingsProvider, @NonNull Thread thread, @NonNull Throwable ex) {
        CrashlyticsController controller = this.controller;
        // Locking the controller makes crashes from several threads run one at a time, and other
        // code locked on it cannot interleave.
        synchronized (controller) {
            // Return values are unused.
            Objects.toString(ex);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            // The time is read before the task is queued, so it records the crash rather than when
            // the executor picks the task up.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.taskExecutor.submit(new UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsProvider));
            try {
                // The crashing thread blocks until the task completes or fails, and an Exception
                // from the wait is only logged.
                TaskAwaiter.await(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }
}

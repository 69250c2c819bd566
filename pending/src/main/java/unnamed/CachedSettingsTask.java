/*
 * Wraps one untyped state object whose kind the constructor picks: a PendingTask, a listener
 * HashSet, nothing, or the settings JSON File looked up through a FileResolver. Each method casts
 * state to the kind it needs, so only the methods that match how the instance was built can work;
 * the others fail at the cast or on the null state. loadCachedSettings reads and parses the file,
 * while cancel, trySetException and trySetResult complete the pending task and turn a refused
 * completion into IllegalStateException.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class CachedSettingsTask {
    public static volatile CachedSettingsTask instance;
    public Object state;

    // 1 holds a pending task, 2 holds nothing, anything else holds a listener set
    public CachedSettingsTask(final int n) {
        if (n != 1) {
            if (n == 2) {
                return;
            }
            this.state = new HashSet();
        }
        else {
            this.state = new PendingTask<Object>();
        }
    }

    public CachedSettingsTask(final FileResolver fileResolver) {
        this.state = fileResolver.getFile("com.crashlytics.settings.json");
    }

    public Set<SettingsListener> getListeners() {
        // Locking the set itself lets this coordinate with other code that locks the same set, but
        // the returned view is live: it shows later changes, and iterating it later is not covered
        // by this lock.
        synchronized ((Set) this.state) {
            return Collections.unmodifiableSet((Set<? extends SettingsListener>)this.state);
        }
    }
    
    public JSONObject loadCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        JSONObject jsonObject = null;
        try {
            final File file = (File)this.state;
            // A missing file leaves jsonObject null, so callers get null both here and after any
            // read or parse error caught below.
            if (!file.exists()) {
                Log.isLoggable("FirebaseCrashlytics", 2);
            }
            else {
                fileInputStream = new FileInputStream(file);
                final String readStream = HexUtils.readStream(fileInputStream);
                jsonObject = new JSONObject(readStream);
            }
        }
        catch (final Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);
        }
        finally {
            // Runs on success and failure alike; when the file was missing the stream is still
            // null at this point.
            HexUtils.closeSafely(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }

    public void cancel() {
        // A false return from trySetCanceled is treated as the task already being complete.
        if (((PendingTask)this.state).trySetCanceled()) {
            return;
        }
        throw new IllegalStateException("Cannot cancel a completed task.");
    }

    public void trySetException(final Exception ex) {
        final PendingTask pendingTask = (PendingTask) this.state;
        // Checking and setting complete under the task's lock means only one completion can win;
        // notifyAll wakes threads waiting on that lock, and canceled is cleared so the task
        // records a failure rather than a cancellation.
        synchronized (pendingTask.lock) {
            boolean b = false;
            if (!pendingTask.complete) {
                b = true;
                pendingTask.complete = true;
                pendingTask.exception = ex;
                pendingTask.canceled = false;
                pendingTask.lock.notifyAll();
                pendingTask.notifyListeners();
            }
            if (b) {
                return;
            }
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void trySetResult(final Object o) {
        // A false return is reported as an attempt on a task that is already complete.
        if (((PendingTask) this.state).trySetResult(o)) {
            return;
        }
        throw new IllegalStateException("Cannot set the result of a completed task.");
    }
}

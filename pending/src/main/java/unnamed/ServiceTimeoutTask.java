/*
 * When run, logs a warning naming the action read from taskHolder.a, then calls taskHolder.a().
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ServiceTimeoutTask implements Runnable {
    
    @NonNull
    public com.google.firebase.messaging.c.a taskHolder;
    
    @Override
    public final void run() {
        final com.google.firebase.messaging.c.a taskHolder = this.taskHolder;
        final String action = taskHolder.a.getAction();
        // Capacity is the action's length plus 61, the combined length of both fixed text pieces;
        // a null action prints as "null".
        Log.w("FirebaseMessaging", new StringBuilder(String.valueOf(action).length() + 61).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
        taskHolder.a();
    }
    
    public ServiceTimeoutTask(@NonNull final com.google.firebase.messaging.c.a taskHolder) {
        this.taskHolder = taskHolder;
    }
}

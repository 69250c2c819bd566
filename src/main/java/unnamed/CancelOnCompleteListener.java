/*
 * Cancels a scheduled future once a Task completes, whatever the outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CancelOnCompleteListener implements OnCompleteListener {
    @NonNull public ScheduledFuture future;

    public CancelOnCompleteListener(@NonNull ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Passing false leaves an already running task uninterrupted.
        future.cancel(false);
    }
}

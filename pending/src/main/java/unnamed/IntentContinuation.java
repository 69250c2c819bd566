/*
 * On Android O and newer, replaces a task whose integer result is 402 with one that dispatches the
 * stored intent through IntentDispatcher and maps that outcome with ForbiddenStatusContinuation.
 * Any other result, or an older platform, passes the original task through unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IntentContinuation implements Continuation {
    @NonNull
    public Context context;
    @NonNull
    public Intent intent;

    public IntentContinuation(@NonNull Context context, @NonNull Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @NonNull
    @Override
    public final Object then(@NonNull Task task) {
        Context context = this.context;
        Intent intent = this.intent;
        // The version test short-circuits, so on older platforms getResult is never read.
        // Runnable::run makes the mapping continuation run on whichever thread completes the
        // dispatch task.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? IntentDispatcher.dispatch(context, intent).continueWith(Runnable::run, ForbiddenStatusContinuation.INSTANCE)
                : task;
    }
}

/*
 * Adapts a Callable into a Play services Task continuation: when the preceding Task<Void>
 * completes, then() runs the callable and returns its result without reading the task's outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        return callable.call();
    }

    public CallableContinuation(TaskChain flow, Callable callable) {
        this.callable = callable;
    }
}

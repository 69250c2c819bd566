/*
 * Shares one continuation that ignores its task's outcome, success or failure, and always yields
 * the boxed Integer 403.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// converts task to 403 status
public final class ForbiddenStatusContinuation implements Continuation {
  @NonNull
  public static final ForbiddenStatusContinuation INSTANCE = new ForbiddenStatusContinuation();

  @Override
  @NonNull
  public final Object then(@NonNull Task task) {
    Object state = SharedState.lock;
    return 403;
  }
}

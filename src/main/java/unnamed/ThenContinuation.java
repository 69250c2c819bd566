/*
 * Shared single-instance continuation that ignores the finished task and always yields -1 boxed as
 * an Integer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ThenContinuation implements Continuation {
  @NonNull public static final ThenContinuation INSTANCE = new ThenContinuation();

  @Override
  @NonNull
  public final Object then(@NonNull Task task) {
    Object object = zu.b;
    return -1;
  }
}

package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Follows the storing of a snapshot as the active one: TRUE when it was stored, FALSE when not.
 */
public final class ActivationContinuation implements Continuation<ConfigSnapshot, Boolean> {
    public final ConfigActivator activator;

    public ActivationContinuation(ConfigActivator activator) {
        this.activator = activator;
    }

    @Override
    public Boolean then(@NonNull Task<ConfigSnapshot> putTask) {
        return putTask.isSuccessful();
    }
}

package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes the task with the installation id once an entry reaches unregistered, errored or
 * registered, since the id is known in all three. Exceptions never complete it.
 */
public class InstallationTokenListener implements StatusHandler {

    public final TaskCompletionSource<String> completionSource;

    public InstallationTokenListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        // All three states finish the task. True is returned even when trySetResult finds the task
        // already complete.
        if ((persistedInstallationEntry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED)
                || persistedInstallationEntry.isErrored()
                || persistedInstallationEntry.isRegistered()) {
            this.completionSource.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onException(Exception exception) {
        // Returns false without touching the task.
        return false;
    }
}

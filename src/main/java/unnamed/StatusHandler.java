package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Told of each installation entry state reached and of each failure; returns true once it is
 * done and wants no more calls.
 */
public interface StatusHandler {

    boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry);

    boolean onException(Exception exception);
}

package unnamed;

import androidx.annotation.Nullable;

/**
 * Where events go: the backend's name, the priority and optional extras.
 */
public interface EventContext {
    String getBackendName();

    ThreadPriority getPriority();

    @Nullable
    byte[] getExtras();
}

package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logs an analytics event with its origin, name and parameters.
 */
public interface AnalyticsLogger {
    void logEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle params);
}

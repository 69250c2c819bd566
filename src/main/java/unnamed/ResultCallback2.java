/*
 * Receives a result Bundle, which may be null, under a non-null String key.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback2 {
    void deliverResult(@NonNull final String key, @Nullable final Bundle bundle);
}

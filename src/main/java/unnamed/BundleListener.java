/*
 * Callback taking a named event and its Bundle, both non-null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface BundleListener
{
    void onBundleEvent(@NonNull final String p0, @NonNull final Bundle p1);
}

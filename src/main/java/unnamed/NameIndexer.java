/*
 * Looks up the int index for a given non-null name.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface NameIndexer {
    @NonNull
    int indexOfName(@NonNull String name);
}

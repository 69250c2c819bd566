/*
 * Chained writer: each add writes a nullable string or a boolean, may throw IOException, and
 * returns a ValueWriter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter {

    @NonNull
    ValueWriter add(@Nullable String value) throws IOException;

    @NonNull
    ValueWriter add(boolean value) throws IOException;
}

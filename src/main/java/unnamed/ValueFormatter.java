/*
 * Turns a float into display text; implementations must not return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ValueFormatter {
    @NonNull
    String format(float f);
}

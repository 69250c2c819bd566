/*
 * AutoValue value type holding a list of entries; AutoValue generates its implementation.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class EntryCollection {

    @NonNull
    public abstract List<Entry> getEntries();
}

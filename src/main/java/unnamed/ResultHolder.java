/*
 * AutoValue declaration of an immutable value that carries an optional Integer index, a value and
 * a ThreadPriority.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResultHolder<T>{

    @Nullable
    public abstract Integer getOptionalIndex();

    public abstract T getValue();

    public abstract ThreadPriority getConfig();
}

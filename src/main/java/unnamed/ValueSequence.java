package unnamed;

import java.util.Iterator;

/**
 * A sequence of values, read once through its iterator.
 */
public interface ValueSequence<T> {
    Iterator<T> iterator();
}

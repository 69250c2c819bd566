/*
 * Wraps one iterator as a Sequence, so iterating again resumes the same iterator.
 */
package unnamed

public class IteratorIterable<T>(delegate: Iterator<T>) : Sequence<T> {
    public final val delegate: Iterator<T>

    init {
        this.delegate = delegate
    }

    override fun iterator(): Iterator<T> {
        return delegate
    }

}

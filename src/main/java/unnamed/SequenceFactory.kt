package unnamed

/** Makes sequences. */
public object SequenceFactory {
    /** A sequence over the iterator's elements, walked once. */
    public fun <T> asSequence(iterator: Iterator<T>): Sequence<T> {
        return IteratorIterable(iterator)
    }
}

package unnamed

/** Turns sequences into collections. */
public object SequenceConversions {
    /** The sequence's elements in order. */
    public fun <T> toList(sequence: Sequence<T>): List<T> {
        return sequence.toList()
    }
}

package unnamed

/** A source of values of type V; ValueSupplier gives it another name. */
public interface ValueSource<V>

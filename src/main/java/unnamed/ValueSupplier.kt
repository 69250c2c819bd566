/*
 * Adds no members of its own and only gives ValueSource another name.
 */
package unnamed

public interface ValueSupplier<V> : ValueSource<V>

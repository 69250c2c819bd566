/*
 * Generic over F and T but declares no methods of its own.
 */
package unnamed;

public interface TypeConverter<F, T> {
}

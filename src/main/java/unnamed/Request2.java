package unnamed;

/**
 * A request whose result callbacks receive it.
 *
 * @param <T> the type of the result
 */
public interface Request2<T> {
}

package unnamed

/**
 * Represents a function that accepts four arguments and produces a result.
 * This is the four-arity specialization of [ResultFunction].
 */
public interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     * @param p3 the third function argument
     * @param p4 the fourth function argument
     * @return the function result
     */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}

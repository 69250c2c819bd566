package unnamed

/** A function of one argument. */
public interface UnaryFunction {
    public fun invoke(p0: Any?): Any?
}

package unnamed

/** A source of random numbers. */
public abstract class BaseRandom {
    /** The next random Int. */
    public abstract fun nextInt2(): Int
}

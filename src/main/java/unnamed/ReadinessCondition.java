package unnamed;

/**
 * A condition that is checked before going on.
 */
public abstract class ReadinessCondition {

    public abstract boolean isSatisfied();
}

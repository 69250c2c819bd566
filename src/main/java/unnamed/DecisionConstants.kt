package unnamed

/**
 * Holds the marker that stands for a decision that has not been made yet.
 */
@Suppress("unused")
public object DecisionConstants {
    @JvmField
    public val NO_DECISION: Any = NamedMarker("NO_DECISION")
}

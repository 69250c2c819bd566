package unnamed;

/**
 * The target side of a BindingPair.
 */
public interface BindingTarget {
}

package unnamed;

/**
 * The source side of a BindingPair; callers only hold its builder.
 */
public interface BindingSource {

    /**
     * Builds a binding source.
     */
    interface Builder {
    }
}

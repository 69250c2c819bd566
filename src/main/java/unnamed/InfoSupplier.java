package unnamed;

/**
 * Marker for a holder of schema information; it declares no members of its own.
 */
public interface InfoSupplier<INFO> {}

package unnamed;

/**
 * Type of the extra constructor argument the compiler adds for access to a private constructor;
 * callers pass null, and it is never made.
 */
public final class ClientInfoImplMarker {
    private ClientInfoImplMarker() {}
}

package unnamed;

/**
 * Holds a shared lock object; ForbiddenStatusContinuation only reads it.
 */
public final class SharedState {

    public static final Object lock = new Object();

    private SharedState() {
    }
}

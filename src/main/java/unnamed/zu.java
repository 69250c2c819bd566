package unnamed;

/**
 * Holds a shared lock object; ThenContinuation only reads it.
 */
public final class zu {

    public static final Object b = new Object();

    private zu() {
    }
}

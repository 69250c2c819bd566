package unnamed;

/**
 * Holds TaskCallback, the piece of work that RetryTask is.
 */
public final class Tasks {

    private Tasks() {
    }

    /**
     * Work whose compute returns its result.
     */
    public interface TaskCallback {
        Object compute();
    }
}

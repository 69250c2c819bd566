/*
 * Maps the three handled priorities to 0, 1 and 2; any other priority throws
 * IllegalArgumentException, and a null one throws NullPointerException at the switch.
 */
package unnamed;

/**
 * The numbers priorities are stored under.
 */
public final class PriorityCodes {
    private PriorityCodes() {}

    public static int toInt(ThreadPriority priority) {
        switch (priority) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                throw new IllegalArgumentException("No code for priority " + priority);
        }
    }
}

package unnamed;

/**
 * Reads the status flags passed with each new result; flag 1 marks the last result.
 */
public final class StatusFlags {
    public static final int IS_LAST = 1;

    public static boolean isLast(int status) {
        return (status & IS_LAST) == IS_LAST;
    }

    public static boolean isNotLast(int status) {
        return !isLast(status);
    }
}

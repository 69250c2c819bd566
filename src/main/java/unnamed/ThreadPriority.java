/*
 * Names three priority levels; the enum's constructor takes no arguments and stores nothing.
 */
package unnamed;

public enum ThreadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    ThreadPriority() {
    }
}

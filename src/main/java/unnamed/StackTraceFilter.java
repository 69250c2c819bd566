package unnamed;

/**
 * Shortens a stack trace; CompositeStackTraceFilter runs several of these in turn.
 */
public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}

/*
 * Shrinks stack traces longer than 1024 elements. It runs the filters in order, stops once a
 * result has 1024 elements or fewer, and falls back to a StackTraceTrimmer when every filter
 * leaves the trace too long.
 */
package unnamed;

public class CompositeStackTraceFilter implements StackTraceFilter {

    private static final int TRACE_LENGTH_LIMIT = 1024;

    public final StackTraceFilter[] filters;
    public final StackTraceTrimmer fallback;

    public CompositeStackTraceFilter(
            int topLengthLimit,
            StackTraceFilter... filters) {
        this.filters = filters;
        this.fallback = new StackTraceTrimmer(topLengthLimit, 1);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // Traces at or under the limit are returned as the same array, untouched.
        if (stackTrace.length <= TRACE_LENGTH_LIMIT) {
            return stackTrace;
        }

        StackTraceElement[] newStackTrace = stackTrace;
        for (StackTraceFilter filter : filters) {
            if (newStackTrace.length <= TRACE_LENGTH_LIMIT) {
                break;
            }

            // Each filter gets the original trace, not the previous filter's output, so the last
            // filter run alone decides what goes on.
            newStackTrace = filter.filter(stackTrace);
        }

        if (newStackTrace.length > TRACE_LENGTH_LIMIT) {
            newStackTrace = fallback.getTrimmedStackTrace(newStackTrace);
        }

        return newStackTrace;
    }
}

package unnamed;

import java.util.List;

/**
 * The dropped-event counts of one log source.
 */
public final class SourceMetrics {
    /**
     * Read before one is built, so that the class is initialised first; it holds nothing else.
     */
    public static int MARKER;

    public final String logSource;
    public final List<DroppedEventCount> logEventDropped;

    public SourceMetrics(String logSource, List<DroppedEventCount> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Metrics of the event store: the time window, the drops of each log source, the storage use and
 * the app's namespace.
 */
public final class MetricsReport {
    public final TimeWindow window;
    public final List<SourceMetrics> sourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String namespace;

    public MetricsReport(TimeWindow window, List<SourceMetrics> sourceMetrics, GlobalMetrics globalMetrics,
            String namespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }

    /**
     * Collects the parts of a report; the list of source metrics starts empty.
     */
    public static final class Builder {
        public TimeWindow window;
        public final List<SourceMetrics> sourceMetrics = new ArrayList<>();
        public GlobalMetrics globalMetrics;
        public String namespace;
    }
}

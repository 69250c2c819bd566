package unnamed;

/**
 * Collects the metrics of one network response; build records what was set.
 */
public interface FirebaseMetricsBuilder {

    void setResponseTime(long durationMicros);

    void setResponseCode(int statusCode);

    void setResponseLength(long contentLength);

    void setContentType(String contentType);

    void build();
}

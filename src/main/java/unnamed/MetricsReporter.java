package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;

import org.apache.http.HttpResponse;

/**
 * Reads the metrics of an Apache HTTP response through Firebase Performance's helper.
 */
public final class MetricsReporter {

    private MetricsReporter() {
    }

    /**
     * The response's Content-Length, or null when it has none or it is not a number.
     */
    @Nullable
    public static Long getContentLength(HttpResponse response) {
        return NetworkRequestMetricBuilderUtil.getApacheHttpMessageContentLength(response);
    }

    /**
     * The response's Content-Type, or null when it has none.
     */
    @Nullable
    public static String getContentType(HttpResponse response) {
        return NetworkRequestMetricBuilderUtil.getApacheHttpResponseContentType(response);
    }
}

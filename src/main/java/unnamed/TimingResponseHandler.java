/*
 * Wraps an HTTP response handler so that, when a response arrives, network metrics are filled in
 * from the response and a timer before the wrapped handler processes the response.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import java.io.IOException;

public class TimingResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final FirebaseMetricsBuilder networkMetrics;

  public TimingResponseHandler(
      ResponseHandler<? extends T> delegate,
      Timer timer,
      FirebaseMetricsBuilder networkMetrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.networkMetrics = networkMetrics;
  }

  /*
   * Records response time, status code, content length and content type, then
   * hands the response to the wrapped handler.
   */
  @Override
  public T handleResponse(final HttpResponse response) throws IOException {

    // The duration is read on entry, so it excludes the wrapped handler's work.
    networkMetrics.setResponseTime(timer.getDurationMicros());
    networkMetrics.setResponseCode(response.getStatusLine().getStatusCode());

    // Length and type are set only when the helper returns non-null; a null result leaves the
    // builder's value untouched.
    Long responseContentLength = MetricsReporter.getContentLength(response);
    if (responseContentLength != null) {
      networkMetrics.setResponseLength(responseContentLength);
    }

    String responseContentType = MetricsReporter.getContentType(response);
    if (responseContentType != null) {
      networkMetrics.setContentType(responseContentType);
    }
    // Metrics are built before delegating, so they are recorded even if the wrapped handler
    // throws.
    networkMetrics.build();

    return delegate.handleResponse(response);
  }
}

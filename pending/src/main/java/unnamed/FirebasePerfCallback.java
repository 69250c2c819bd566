/*
 * Wraps another HttpCallback so that each network outcome is recorded as performance metrics
 * before the wrapped callback sees it. The constructor builds one FirebaseMetricsBuilder from the
 * transport. Both callback paths fill that builder and then forward the same arguments to the
 * delegate. On a response, FirebasePerfOkHttpClient.a gets the response, builder, payload size and
 * timer value. On a failure, the metrics are filled here and passed to MetricsReporter.logError.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

public class FirebasePerfCallback implements HttpCallback {

  public final HttpCallback delegate;
  public final FirebaseMetricsBuilder networkMetrics;
  public final long payloadSize;
  public final Timer timer;

  public FirebasePerfCallback(HttpCallback delegate, MetricsTransport transport, Timer timer, long payloadSize) {
    this.delegate = delegate;
    this.networkMetrics = new FirebaseMetricsBuilder(transport);
    this.payloadSize = payloadSize;
    this.timer = timer;
  }

  @Override 
  public void onResponse(HttpCall request, NetworkResponse2 response) {
    long responseEventTime = this.timer.a();
    FirebasePerfOkHttpClient.a(response, this.networkMetrics, this.payloadSize, responseEventTime);
    this.delegate.onResponse(request, response);
  }

  @Override 
  public void onFailure(HttpCall request, IOException exception) {
    HttpRequest originalRequest = request.request();
    // The request, its URL and its method may each be null, and only the parts that are present
    // are recorded.
    if (originalRequest != null) {
      HttpUrlHolder url = originalRequest.url;
      if (url != null) {
        this.networkMetrics.setUrl(url.toUrl().toString());
      }
      String method = originalRequest.method;
      if (method != null) {
        this.networkMetrics.setHttpMethod(method);
      }
    }
    this.networkMetrics.setRequestPayloadBytes(this.payloadSize);
    this.networkMetrics.setTimeToResponseCompleted(this.timer.a());
    MetricsReporter.logError(this.networkMetrics);
    this.delegate.onFailure(request, exception);
  }
}

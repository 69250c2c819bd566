/*
 * Network callback that turns an HTTP response into a stream result. On a 2xx reply with a body,
 * it records the response time and any partial Content-Range, then hands the body's input stream
 * and length to the callback. A missing body, a non-2xx code, a thrown exception or a network
 * failure instead goes to ExecutorHolder.handleException.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;

public class StreamResponseListener implements NetworkCallback {
  public final ExecutorHolder fetcher;
  public final ExecutorHolder.Request request;
  public final StreamFetcher.StreamResultCallback callback;

  public StreamResponseListener(
      ExecutorHolder fetcher,
      ExecutorHolder.Request request,
      StreamFetcher.StreamResultCallback callback) {
    this.fetcher = fetcher;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void onResponse(Cancellable call, NetworkResponse2 response) {
    // Set before any check, so the time is recorded even for failed responses.
    request.responseTime = SystemClock.elapsedRealtime();
    final ResponseContent body = response.body;
    // Returns before the try, so the finally never calls close on a null body.
    if (body == null) {
      ExecutorHolder.handleException(fetcher, call, new IOException("Response body null: " + response), callback);
      return;
    }
    try {
      // Inclusive 2xx range; a 304 or 404, for example, falls through to the unexpected-code
      // error.
      if (200 <= response.code && 299 >= response.code) {
        final String contentRange = NetworkResponse2.getHeader(response, "Content-Range", null, 2);
        final ByteRange range =  ByteRange.parse(contentRange);
        // the response covers only part of the content
        if (range != null && (range.from != 0 || range.to != Integer.MAX_VALUE)) {
          request.responseRange = range;
          request.statusFlags = 8;
        }
        long contentLength = body.length();
        // Negative lengths are passed on as 0; the later int cast truncates lengths above
        // Integer.MAX_VALUE.
        if (contentLength < 0) {
          contentLength = 0;
        }
        final StreamFetcher.StreamResultCallback streamCallback = callback;
        ((FetchProducer.FetchCallback) streamCallback).onResponse(body.source().inputStream(), (int) contentLength);
        return;
      }
      ExecutorHolder.handleException(
          fetcher,
          call,
          new IOException("Unexpected HTTP code " + response),
          callback);
    } catch (Exception e) {
      // Also catches a ClassCastException if callback is not a FetchProducer.FetchCallback.
      ExecutorHolder.handleException(fetcher, call, e, callback);
    } finally {
      // Closes the body once onResponse returns or throws, so the callback can read the stream
      // only during that call.
      body.close();
    }
  }

  @Override
  public void onFailure(Cancellable call, IOException e) {
    ExecutorHolder.handleException(fetcher, call, e, callback);
  }
}

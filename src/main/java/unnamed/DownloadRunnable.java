/*
 * Fetches the request's URI once and passes the response body stream to the callback with a length
 * of -1. It records the response time from the fetcher's clock as soon as the connection call
 * returns. An IOException goes to the callback's onFailure, and the stream and connection are
 * always released afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadRunnable implements Runnable {
	public final HttpFetcher fetcher;

	public final HttpFetcher.FetchRequest request;

	public final StreamFetcher.StreamCallback callback;

	public DownloadRunnable(final HttpFetcher fetcher, final HttpFetcher.FetchRequest request, final StreamFetcher.StreamCallback callback) {
		this.fetcher = fetcher;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		InputStream is = null;
		HttpURLConnection httpConnection = null;
		try {
			httpConnection = this.fetcher.openConnection(this.request.context.getRequest().uri, 5);
			this.request.responseTime = this.fetcher.clock.now();
			// When no connection is returned, the callback is not called at all.
			if (httpConnection != null) {
				is = httpConnection.getInputStream();
				((StreamResultCallback) this.callback).onResponse(is, -1);
			}
		}
		catch (IOException e) {
			((StreamResultCallback) this.callback).onFailure(e);
		}
		finally {
			// The stream is closed after onResponse returns, so the callback must read it within
			// that call; errors on closing are ignored.
			if (is != null) {
				try {
					is.close();
				}
				catch (IOException ex) {}
			}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}
	}
}

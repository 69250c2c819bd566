package unnamed;

import android.net.Uri;

import com.facebook.common.time.MonotonicClock;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Fetches content over HttpURLConnection; clock times the responses.
 */
public abstract class HttpFetcher {
    public final MonotonicClock clock;

    public HttpFetcher(MonotonicClock clock) {
        this.clock = clock;
    }

    /**
     * Opens a connection to the uri, following at most maxRedirects redirects; null when there is
     * nothing to read.
     */
    public abstract HttpURLConnection openConnection(Uri uri, int maxRedirects) throws IOException;

    /**
     * One fetch: what it fetches and when its response came.
     */
    public static class FetchRequest {
        public final FetchContext context;
        public long responseTime;

        public FetchRequest(FetchContext context) {
            this.context = context;
        }
    }

    /**
     * Gives the request a fetch is for.
     */
    public interface FetchContext {

        UriRequest getRequest();
    }

    /**
     * A request for the content at a uri.
     */
    public static class UriRequest {
        public final Uri uri;

        public UriRequest(Uri uri) {
            this.uri = uri;
        }
    }
}

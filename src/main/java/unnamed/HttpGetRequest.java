/*
 * Performs one HTTPS GET. The constructor stores a base URL and query parameters, and callers may
 * add entries to headers. execute then builds the full URL with buildUrl, sends the request, and
 * returns the status code and the whole response body in a BoundedSet. The stream and connection
 * are closed on every exit path, including exceptions.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    
    public final String url;
    
    public final Map<String, String> params;

    /**
     * Starts empty; entries put here before execute are sent as request headers, because execute
     * reads the map only at call time.
     */
    public final Map<String, String> headers = new HashMap<>();
    
    public HttpGetRequest(final String url, final Map<String, String> params) {
        this.url = url;
        this.params = params;
    }
    
    /**
     * Pairs follow the map's iteration order and are written as given, without encoding; a null
     * value becomes an empty value, so {b=null} gives "b=". With no pairs the base URL is returned
     * unchanged. If the base already has "?", the pairs are joined on, with "&" put in front
     * unless the base ends with "&"; otherwise base, "?" and pairs are combined.
     */
    public final String buildUrl(final String baseUrl, final Map<String, String> params) {
        String s = "";
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            final Map.Entry<String, String> next = iterator.next();
            s = s + next.getKey() + "=" + ((next.getValue() == null) ? "" : next.getValue());
        }
        while (iterator.hasNext()) {
            final Map.Entry<String, String> next2 = iterator.next();
            final StringBuilder builder = StringBuilders.create("&");
            builder.append(next2.getKey());
            builder.append("=");
            builder.append((next2.getValue() == null) ? "" : next2.getValue());
            s += builder.toString();
        }
        if (s.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                s = PrefixFormatter.concat("&", s);
            }
            return PrefixFormatter.concat(baseUrl, s);
        }
        return EnclosureFormatter.concat(baseUrl, "?", s);
    }
    
    public BoundedSet execute() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        try {
            final String urlString = this.buildUrl(this.url, this.params);
            Log.isLoggable("FirebaseCrashlytics", 2);
            httpsURLConnection = (HttpsURLConnection)new URL(urlString).openConnection();
            // Both the connect and the read timeout are 10000 ms, so a stalled server makes
            // execute throw instead of blocking.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (final Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            final int responseCode = httpsURLConnection.getResponseCode();
            // For status 400 or above, the standard connection throws IOException here, so such
            // responses leave execute as an exception, not as a BoundedSet.
            inputStream = httpsURLConnection.getInputStream();
            String s = null;
            if (inputStream != null) {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is decoded as UTF-8 and read in 8192-char chunks until end of stream; a
                // null stream leaves the body null.
                char[] value = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(value)) != -1) {
                    sb.append(value, 0, read);
                }
                s = sb.toString();
            }
            return new BoundedSet(responseCode, s);
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
}

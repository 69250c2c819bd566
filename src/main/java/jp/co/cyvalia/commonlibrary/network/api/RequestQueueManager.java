/*
 * Lazily builds and caches one Volley RequestQueue, one memory bitmap cache and two image loaders
 * behind a process-wide singleton. Both loaders share the queue from getRequestQueue. One shares
 * the bitmap cache, while the other uses NoBitmapCache so loaded images are not held in memory.
 * Each getter builds its object on the first call and returns that same object afterwards, so a
 * Context passed on later calls is not used.
 */
package jp.co.cyvalia.commonlibrary.network.api;

import android.content.Context;
import android.util.AndroidRuntimeException;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import jp.co.cyvalia.commonlibrary.caches.BitmapCache;
import jp.co.cyvalia.commonlibrary.caches.NoBitmapCache;
import jp.co.cyvalia.commonlibrary.loaders.APImageLoader;
import jp.co.cyvalia.commonlibrary.utils.StringUtils;
import jp.co.cyvalia.commonlibrary.utils.SystemUtils;

public class RequestQueueManager {

    public static final String TAG = "RequestQueueManager";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestQueueManager instance;

    private RequestQueue requestQueue;
    private APImageLoader imageLoader;
    private APImageLoader imageLoaderNoCache;
    private BitmapCache bitMapCache;

    private RequestQueueManager() {
    }

    /**
     * https通信で証明書を省略する
     */
    private static SSLSocketFactory getAllAllowsSocketFactory() {
        try {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });

            TrustManager[] allAllowManager = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {

                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, allAllowManager, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            return sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new AndroidRuntimeException(e);
        }
    }

    /**
     * synchronized ensures that concurrent first calls still create only one instance.
     */
    public synchronized static RequestQueueManager getInstance() {
        if (instance == null) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    /**
     * Sizes the cache at one eighth of the value from getMaxHeapSize, in whatever unit that method
     * returns, using integer division; for example, 64000000 gives 8000000.
     */
    public BitmapCache getBitMapCache() {
        if (bitMapCache == null) {
            final int cacheSize = SystemUtils.getMaxHeapSize() / 8;
            StringUtils.format3DigitsComma(cacheSize);
            bitMapCache = new BitmapCache(cacheSize);
        }
        return bitMapCache;
    }

    public APImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            // getRequestQueue creates the queue if needed, so asking for an image loader first is
            // fine.
            imageLoader = new APImageLoader(getRequestQueue(context), getBitMapCache());
        }
        return imageLoader;
    }

    public APImageLoader getImageLoaderNoCache(Context context) {
        if (imageLoaderNoCache == null) {
            // Builds a separate loader on the same queue; only the bitmap cache differs from
            // getImageLoader.
            imageLoaderNoCache = new APImageLoader(getRequestQueue(context), new NoBitmapCache());
        }
        return imageLoaderNoCache;
    }

    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Using the application context stops the long-lived queue from holding on to the
            // Activity or Service that was passed in.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }


}

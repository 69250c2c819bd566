/*
 * Builds OkHttp clients whose requests carry the Cookie value that HttpHeaderManager holds for the
 * request URL and the app User-Agent, so OkHttp calls draw on the same header store as the Volley
 * requests. Unlike the Volley requests, responses here are not passed back to HttpHeaderManager.
 * newInstance installs that interceptor on an otherwise default client.
 */
package jp.co.cyvalia.commonlibrary.network.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object OkHttpClientFactory {

    val TAG = "OkHttpClientFactory"

    private fun getInterceptor(): Interceptor {
        return Interceptor {
            val request = it.request()
            // The full URL string is the lookup key, the same form the Volley requests pass as
            // url.
            var headerMap = HttpHeaderManager.getHeaders(request.url.toString())

            val builder = request.newBuilder()
            // Only the Cookie entry is copied; any other header HttpHeaderManager returns for the
            // URL is left off the request.
            headerMap?.get("Cookie")?.also {
                builder.addHeader("Cookie", it)
            }
            // addHeader appends rather than replaces, so a User-Agent or Cookie already on the
            // incoming request is kept alongside these values.
            builder.addHeader("User-Agent", HttpHeaderManager.apUserAgent())

            var newRequest = builder.build()
            // proceed sends the rebuilt request down the rest of the chain; the incoming request
            // object itself is not modified.
            return@Interceptor it.proceed(newRequest)
        }
    }

    private fun getUnsafeOkHttpClient(): OkHttpClient {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts =
                arrayOf<TrustManager>(object : X509TrustManager {
                    override fun checkClientTrusted(
                        chain: Array<X509Certificate>,
                        authType: String
                    ) {
                        Log.d(TAG, "SSL checkClientTrusted")
                    }

                    override fun checkServerTrusted(
                        chain: Array<X509Certificate>,
                        authType: String
                    ) {
                        Log.d(TAG, "SSL checkServerTrusted")
                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate?> {
                        return arrayOfNulls(0)
                    }
                })

            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory =
                sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            var interceptor = getInterceptor()
            builder.addInterceptor(interceptor)

            builder.sslSocketFactory(
                sslSocketFactory,
                (trustAllCerts[0] as X509TrustManager?)!!
            )
            builder.hostnameVerifier { hostname, session -> true }

            return builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Each call returns a new client with its own connection pool and dispatcher, so callers that
     * want connections reused should keep one instance.
     */
    fun newInstance(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        var interceptor = getInterceptor()
        builder.addInterceptor(interceptor)

        return builder.build()
    }
}

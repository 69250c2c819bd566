/*
 * Volley image request that shares header handling with the other requests through
 * HttpHeaderManager: the headers stored for the URL plus the app User-Agent go out with the
 * request, and each response is handed to HttpHeaderManager before ImageRequest decodes the
 * bitmap.
 */
package jp.co.cyvalia.commonlibrary.network.api

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest

class ImageRequestWithCookie(
    requestUrl: String,
    listener: Response.Listener<Bitmap>,
    maxWidth: Int,
    maxHeight: Int,
    scaleType: ImageView.ScaleType,
    rgb565: Bitmap.Config,
    errorListener: Response.ErrorListener
) : ImageRequest(
    requestUrl,
    listener,
    maxWidth, maxHeight,
    scaleType,
    rgb565,
    errorListener
) {
    override fun getHeaders(): Map<String, String> {
        // The returned map is changed with put, so getHeaders must return a mutable map; a
        // User-Agent already in it is replaced.
        val headerMap = HttpHeaderManager.getHeaders(url)
        headerMap.put("User-Agent", HttpHeaderManager.apUserAgent())
        return headerMap
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<Bitmap> {
        // Runs before decoding, so response headers are recorded even when the image fails to
        // decode.
        HttpHeaderManager.parseNetworkResponse(response, url)
        return super.parseNetworkResponse(response)
    }

    companion object {
        private val TAG = "ImageRequestWithCookie"
    }
}

/*
 * A Volley string request that takes its headers for the URL from HttpHeaderManager and adds a
 * User-Agent. Each network response goes to HttpHeaderManager before the normal string parsing.
 */
package jp.co.cyvalia.commonlibrary.network.api

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class StringRequestWithCookie(
        method: Int,
        url: String,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> =
            HttpHeaderManager.getHeaders(url).apply {
                // put replaces any User-Agent already in the map that HttpHeaderManager returns
                // for this URL.
                put("User-Agent", HttpHeaderManager.apUserAgent())
            }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        HttpHeaderManager.parseNetworkResponse(response, url)

        return super.parseNetworkResponse(response)
    }

    companion object {
        private const val TAG = "JsonRequestWithCookie"
    }
}

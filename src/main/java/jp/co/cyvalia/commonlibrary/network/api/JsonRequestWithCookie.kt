/*
 * JSON object request for Volley that attaches the headers HttpHeaderManager holds for the URL
 * plus the app User-Agent, and passes every response to HttpHeaderManager before JsonObjectRequest
 * parses the body, in the same way as ImageRequestWithCookie.
 */
package jp.co.cyvalia.commonlibrary.network.api

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class JsonRequestWithCookie : JsonObjectRequest {
    /**
     * constructor using Method:GET
     */
    constructor(
        method: Int,
        url: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) : super(url, null, listener, errorListener)

    /**
     * Passes the method and the JSON body through unchanged, for requests that send a payload.
     */
    constructor(
        method: Int,
        url: String,
        jsonRequest: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) : super(method, url, jsonRequest, listener, errorListener)

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val headerMap = HttpHeaderManager.getHeaders(url)
        headerMap.put("User-Agent", HttpHeaderManager.apUserAgent())
        return headerMap
    }

    /**
     * Turns the encoded request body back into text using the platform default charset, returning
     * an empty string on the encoding-failure path.
     */
    val requestBody: String
        get() {
            try {
                return String(super.getBody())
            } catch (e: UnsupportedEncodingException) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the string from body bytes")
                return ""
            }
        }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        // Header handling comes first, so headers are recorded even when JsonObjectRequest reports
        // a parse error for the body.
        HttpHeaderManager.parseNetworkResponse(response, url)
        return super.parseNetworkResponse(response)
    }

    companion object {
        private val TAG = "JsonRequestWithCookie"
    }
}

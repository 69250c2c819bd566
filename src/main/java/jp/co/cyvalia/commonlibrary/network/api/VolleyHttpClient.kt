/*
 * Sends JSON POST requests through a Volley queue and suspends the caller until a reply arrives. A
 * true result header becomes an ApiResultEntity; a false one, or a Volley error, becomes an
 * ApiError exception. execute serializes the params with Gson, wraps them in a
 * JsonRequestWithCookie tagged with the endpoint, and stores the continuation in pendingCalls
 * under that endpoint. Both listeners resume the continuation, clear isExecuting and remove it
 * from pendingCalls. While isExecuting is set, a new call first cancels the queued requests and
 * waiting continuations for its own endpoint.
 */
package jp.co.cyvalia.commonlibrary.network.api

import android.content.Context
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.data.api.params.RequestParams
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes
import jp.co.cyvalia.commonlibrary.models.entities.ApiResultEntity

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VolleyHttpClient(
        private val context: Context,
        private val gson: Gson,
        private val requestQueue: RequestQueue,
        val screenInch: Double
) {
    /**
     * Set by execute and cleared by either listener. It decides only whether same-endpoint work is
     * cancelled, and never blocks a new call.
     */
    private var isExecuting = false

    /**
     * Continuations waiting on each endpoint, keyed like the request tags. Every access is
     * synchronized on this map.
     */
    private val pendingCalls = mutableMapOf<String, MutableList<CancellableContinuation<*>>>()

    /**
     * レスポンスをAPIエラーに変換
     */
    @Throws(JSONException::class)
    private fun convertJsonToApiError(resopnse: JSONObject): ApiError {
        // Expects result.body to hold error_code and error_message_list. A missing key throws
        // JSONException, which execute's listener turns into a RuntimeException.
        val body = resopnse.getJSONObject("result").getJSONObject("body")
        var errorCode = body.getInt("error_code")

        // NEEDS_REGISTERはUNAUTHORIZEに変換
        if (errorCode == ApiErrorCodes.NEEDS_REGISTER.code) {
            errorCode = ApiErrorCodes.UNAUTHORIZE.code
        }

        // The TypeToken keeps the List<String> element type, which erasure would otherwise hide
        // from Gson.
        val errorMessageList = gson.fromJson<List<String>>(body.getJSONArray("error_message_list").toString()
                , object : TypeToken<List<String>>() {}.type)

        return ApiError(errorCode, errorMessageList)
    }

    /**
     * レスポンスのボディ部分のみを取得
     */
    @Throws(JSONException::class)
    private fun <T : ApiResultEntity> convertJsonToEntity(cls: Class<T>, response: JSONObject): T {
        // When result.body is null or absent, the whole result object is parsed instead, so
        // entities still deserialize without a body.
        val jsonBody = when (response.getJSONObject("result").isNull("body")) {
            true -> response.getJSONObject("result")
            false -> response.getJSONObject("result").getJSONObject("body")
        }

        return gson.fromJson(jsonBody.toString(), cls)
    }

    /**
     * APIエラー情報の作成
     */
    internal fun createApiError(context: Context, error: VolleyError): ApiError {
        val resources = context.resources
        // Volley sets no networkResponse when no HTTP reply arrived, so the OTHERS code and the
        // connection message are used.
        val networkResponse = error.networkResponse ?: return ApiError(
                ApiErrorCodes.OTHERS.code,
                resources.getString(R.string.common_lib_error_connection),
                error)

        val statusCode = networkResponse.statusCode
        // The HTTP status becomes the error code. For example, a 500 keeps code 500 with the
        // generic request message.
        return when (statusCode) {
            404 -> ApiError(statusCode, resources.getString(R.string.common_lib_error_not_found), error)
            503 -> ApiError(statusCode, resources.getString(R.string.common_lib_error_service_unavailable), error)
            else -> ApiError(statusCode, resources.getString(R.string.common_lib_error_api_request), error)
        }
    }

    private fun outputRequestLog(endpoint: String, header: String, body: String?) {
        // 文字列の組み立てのみでログ出力はしない
        "request url：$endpoint"
        "request header：$header"
        "request body：$body"
    }

    /**
     * リクエストの実行
     */
    suspend fun <T : ApiResultEntity> execute(cls: Class<T>, endpoint: String, param: RequestParams): T =
            suspendCancellableCoroutine {
                if (isExecuting) {
                    requestQueue.cancelAll(endpoint)
                    // The entry is removed under the lock, but cancel runs after the lock is
                    // released.
                    synchronized(pendingCalls) { pendingCalls.remove(endpoint) }?.forEach { c -> c.cancel() }
                }

                isExecuting = true
                // Mutates the caller's params object so each request carries this client's screen
                // size.
                param.screen.inch = screenInch

                val request: JsonRequestWithCookie
                try {
                    val jsonObject = JSONObject(gson.toJson(param))

                    request = JsonRequestWithCookie(
                            Request.Method.POST,
                            endpoint,
                            jsonObject,
                            Response.Listener<JSONObject> { response ->
                                "response : $response"

                                try {
                                    // result.header.result decides between success and error. If a
                                    // key is missing, the catch below reports a RuntimeException.
                                    val result = response.getJSONObject("result").getJSONObject("header").getBoolean("result")

                                    if (result) {
                                        it.resume(convertJsonToEntity(cls, response))
                                    } else {
                                        it.resumeWithException(convertJsonToApiError(response))
                                    }
                                } catch (e: Exception) {
                                    Log.e(TAG, "Failed request to API.", e)
                                    it.resumeWithException(RuntimeException("エラーが発生しました。", e))
                                }

                                // Both listeners reset the shared state only after resuming, so
                                // the continuation is settled before it leaves pendingCalls.
                                isExecuting = false
                                synchronized(pendingCalls) { pendingCalls[endpoint]?.remove(it) }
                            }, Response.ErrorListener { error ->
                        Log.e(TAG, "Volley error : $error")
                        it.resumeWithException(createApiError(context, error))
                        isExecuting = false
                        synchronized(pendingCalls) { pendingCalls[endpoint]?.remove(it) }
                    })

                    // The tag lets cancelAll(endpoint) find this request when a later call to the
                    // same endpoint cancels it.
                    request.tag = endpoint

                    // Under Volley's DefaultRetryPolicy, each retry adds timeout × 2 to the
                    // timeout. Successive attempts wait 5000, 15000 and 45000 ms.
                    val retryPolicy = DefaultRetryPolicy(
                            REQUEST_TIME_OUT_MS,
                            REQUEST_RETRY_COUNT,
                            REQUEST_BACKOFF_MULTI)
                    request.retryPolicy = retryPolicy

                    outputRequestLog(request.url, gson.toJson(request.headers), request.requestBody)

                    // Registered before queuing, so the continuation is in pendingCalls before any
                    // listener tries to remove it.
                    synchronized(pendingCalls) { pendingCalls.getOrPut(endpoint) { mutableListOf() }.add(it) }
                    requestQueue.add(request)
                } catch (e: JSONException) {
                    // Thrown inside the suspend block, so it reaches execute's caller, and no
                    // request is queued.
                    throw IllegalArgumentException("パラメータのJSON変換に失敗しました。", e)
                }
            }

    companion object {
        const val TAG = "VolleyHttpClient"
        /** タイムアウト時間[ms] */
        private const val REQUEST_TIME_OUT_MS = 5000

        private const val REQUEST_RETRY_COUNT = 2

        private const val REQUEST_BACKOFF_MULTI = 2f
    }
}

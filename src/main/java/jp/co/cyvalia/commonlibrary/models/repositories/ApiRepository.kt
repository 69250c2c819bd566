/*
 * Sends one JSON POST per call through a shared Volley queue and suspends the caller until a
 * listener resumes it with a parsed entity or an ApiError. Subclasses supply the URL, a log tag
 * and whether login is required. execute builds the request, stores it in request, logs it and
 * enqueues it; the response listener parses the reply or hands Volley failures to createApiError.
 * On an unauthorized reply for a login-required API, requestLogin logs in again and re-adds the
 * stored request, so the same listener later resumes the same continuation. isExecuting and
 * currentContinuation track the call in flight so a new execute can cancel it first.
 */
package jp.co.cyvalia.commonlibrary.models.repositories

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
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.auth.entities.LoginEntity
import jp.co.cyvalia.commonlibrary.models.auth.repositories.LoginRepository
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes
import jp.co.cyvalia.commonlibrary.models.entities.ApiResultEntity
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams
import jp.co.cyvalia.commonlibrary.network.api.ApiError
import jp.co.cyvalia.commonlibrary.network.api.JsonRequestWithCookie
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * callerTag becomes the Volley tag of every request built here, and cancelAll uses it to drop this
 * instance's earlier requests.
 */
abstract class ApiRepository(
    val context: Context,
    private val params: BaseRequestParams = BaseRequestParams(context),
    private val callerTag: String
) {
    abstract fun setApiUrl(): String

    abstract fun setChildTag(): String

    abstract fun requiredLogin(): Boolean

    /**
     * The queue is fetched from the manager only on first use.
     */
    internal val requestQueue: RequestQueue by lazy {
        RequestQueueManager.getInstance().getRequestQueue(context)
    }

    /**
     * Holds the last built request; outputRequestLog and requestLogin read it, so execute must
     * have run before them or lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var request: JsonRequestWithCookie
    private var isExecuting: Boolean = false
    private var currentContinuation: CancellableContinuation<*>? = null

    /**
     * 指定したエンティティに変換して返す
     * @param type 変換後のエンティティのクラス
     * @param response APIから返ってきたレスポンス
     */
    @Throws(JSONException::class)
    open fun <T: ApiResultEntity> convertJsonToEntity(type: Class<T>, response: JSONObject): T  {
        // isNull is true for a JSON null or a missing key, so in either case the whole result
        // object is mapped; e.g. {"result":{"header":{...},"body":null}} maps result itself,
        // header included.
        val resultBody = if (response.getJSONObject("result").isNull("body")) {
            response.getJSONObject("result")
        } else {
            response.getJSONObject("result").getJSONObject("body")
        }
        return Gson().fromJson<T>(resultBody.toString(), type)
    }

    private fun convertJsonToApiError(response: JSONObject): ApiError {
        val resultBody = response.getJSONObject("result").getJSONObject("body")

        // Both error_code and error_message_list are required; a missing key throws JSONException,
        // which the response listener wraps in a RuntimeException.
        val errorCode = resultBody.getInt("error_code")
        val errorMessages = Gson().fromJson<List<String>>(
            resultBody.getJSONArray("error_message_list").toString(),
            object : TypeToken<List<String>>() {}.type
        )

        // The mapped code is not used; the original error code is passed on
        when (errorCode) {
            ApiErrorCodes.NEEDS_REGISTER.code -> ApiErrorCodes.UNAUTHORIZE.code
        }

        return ApiError(
            errorCode,
            errorMessages
        )
    }

    private fun createApiError(context: Context, e: VolleyError): ApiError {
        val res = context.resources
        val errorResponse = e.networkResponse

        val apiError: ApiError
        // With no networkResponse no HTTP reply arrived, for example on a timeout, so the OTHERS
        // code and the connection message are used.
        if (errorResponse == null) {
            apiError = ApiError(
                ApiErrorCodes.OTHERS.code,
                res.getString(R.string.common_lib_error_connection),
                e
            )
        } else {
            // The HTTP status becomes the error code; only 404 and 503 get their own messages, and
            // every other status gets the generic request message.
            when (errorResponse.statusCode) {

                404 -> {
                    apiError = ApiError(
                        errorResponse.statusCode,
                        res.getString(R.string.common_lib_error_not_found),
                        e
                    )
                }
                503 -> {
                    apiError = ApiError(
                        errorResponse.statusCode,
                        res.getString(R.string.common_lib_error_service_unavailable),
                        e
                    )
                }
                else -> {
                    apiError = ApiError(
                        errorResponse.statusCode,
                        res.getString(R.string.common_lib_error_api_request),
                        e
                    )
                }
            }

        }

        return apiError
    }

    /**
     * ログインだが、未ログインエラーか
     */
    private fun isAuthError(response: JSONObject): Boolean {
        // Called only after the header result was false; throws JSONException if body or
        // error_code is absent.
        return response.getJSONObject("result").getJSONObject("body").getInt("error_code") == ApiErrorCodes.UNAUTHORIZE.code
    }

    /**
     * After a login error, logs in again from the saved preferences and re-adds the same request.
     * Its listener then resumes the original continuation. Any failure of the login is
     * passed on to the caller.
     */
    private fun <T> requestLogin(continuation: CancellableContinuation<T>) {
        // Launched in GlobalScope, so the login keeps running even if the caller's scope is
        // cancelled.
        GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val loginRepository = LoginRepository(
                        context,
                        LoginModel.createLoginRequestParamsFromPrefs(context),
                        setChildTag()
                    )
                    val loginEntity = loginRepository.execute(LoginEntity::class.java)

                    // User info is saved before the stored request is re-added.
                    LoginModel.saveUserInfo(context, loginEntity)

                    Log.d(setChildTag(), "login success. requestApi.")
                    outputRequestLog()

                    // The same request object is re-added, and its listener still holds the
                    // original continuation, so this reply resolves the suspended execute; another
                    // auth error there calls requestLogin again.
                    requestQueue.add(request)
                }
            } catch(e: Exception) {
                // Failures of the login, including its own ApiError, reach the waiting caller.
                continuation.resumeWithException(e)
            }
        }
    }

    internal fun outputRequestLog() {
        Log.d(setChildTag(), "request url：${request.url}")
        Log.d(setChildTag(), "request header：${Gson().toJson(request.headers)}")
        Log.d(setChildTag(), "request body：${request.requestBody}")
    }

    /**
     * These reified overloads pass T's class to the Class-based execute; the no-argument one
     * builds fresh BaseRequestParams instead of using the constructor's params.
     */
    suspend inline fun <reified T: ApiResultEntity> execute(params: BaseRequestParams): T = T::class.java.let { execute(it, params) }

    suspend inline fun <reified T: ApiResultEntity> execute(): T = execute(BaseRequestParams(context))

    suspend fun <T: ApiResultEntity> execute(type: Class<T>, params: BaseRequestParams = this.params): T = suspendCancellableCoroutine { continuation ->
        if (requiredLogin() && !LoginModel.isLogin(context)) {
            continuation.resumeWithException(
                ApiError(
                    ApiErrorCodes.UNAUTHORIZE.code,
                    "ログイン情報がありません"
                )
            )
        } else {

            // A call made while another is in flight cancels the queued requests tagged callerTag
            // and cancels the earlier continuation, so that earlier caller ends with a
            // CancellationException.
            if (isExecuting) {
                requestQueue.cancelAll(callerTag)
                currentContinuation?.cancel()
            }
            isExecuting = true
            currentContinuation = continuation

            // Params go through Gson and are then parsed into a JSONObject; a JSONException leaves
            // the suspend block as an IllegalArgumentException.
            val jsonParam = try {
                JSONObject(Gson().toJson(params))
            } catch (e: JSONException) {
                throw IllegalArgumentException("パラメータのJSON変換に失敗しました。", e)
            }
            val myReq = JsonRequestWithCookie(
                Request.Method.POST,
                setApiUrl(),
                jsonParam,
                Response.Listener { response ->
                    Log.d(setChildTag(), "response : $response")

                    try {
                        // The boolean result.header.result alone decides between success and error
                        // handling.
                        if (response.getJSONObject("result").getJSONObject("header").getBoolean("result")) {
                            continuation.resume(convertJsonToEntity(type, response))
                        } else {

                            if (requiredLogin() && isAuthError(response)) {
                                requestLogin(continuation)
                            } else {
                                continuation.resumeWithException(convertJsonToApiError(response))
                            }

                        }
                    } catch (e: Exception) {
                        // Any exception while parsing, such as a missing key, is logged and
                        // resumed as a wrapped RuntimeException.
                        Log.e(setChildTag(), "Failed request to API.", e)
                        continuation.resumeWithException(RuntimeException("エラーが発生しました。", e))
                    }
                    // Cleared after any handled reply, including one that has just started a
                    // re-login.
                    isExecuting = false

                },
                Response.ErrorListener { e ->
                    Log.e(setChildTag(), "Volley error : $e")

                    continuation.resumeWithException(createApiError(context, e))

                    isExecuting = false
                }
            ).also {
                it.tag = callerTag
                // DefaultRetryPolicy adds timeout times multiplier after each failure: 5000 ms,
                // then 15000 ms, then 45000 ms across the two retries.
                it.retryPolicy = DefaultRetryPolicy(
                    REQUEST_TIME_OUT_MS,
                    REQUEST_RETRY_COUNT,
                    REQUEST_BACKOFF_MULTI
                )
                request = it
            }

            outputRequestLog()
            requestQueue.add(request)

        }
    }

    companion object {
        private const val REQUEST_TIME_OUT_MS = 5000
        private const val REQUEST_RETRY_COUNT = 2
        private const val REQUEST_BACKOFF_MULTI = 2f
    }
}

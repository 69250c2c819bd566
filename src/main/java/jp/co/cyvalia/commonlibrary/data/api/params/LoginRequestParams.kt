/*
 * Login request body with the email, the password under the Gson key citi_pass, and optional
 * tokens, plus the RequestParams defaults.
 */
package jp.co.cyvalia.commonlibrary.data.api.params

import com.google.gson.annotations.SerializedName

class LoginRequestParams(
    val email: String,
    @SerializedName("citi_pass")
    val citiPass: String,
    @SerializedName("iap_token")
    val iapToken: String?,
    val token: String?
) : RequestParams()

/*
 * Holds the verification key and new password for a password reset, both empty until set.
 */
package jp.co.cyvalia.commonlibrary.models.user.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams

class ResetPasswordRequestParams(context: Context) : BaseRequestParams(context) {
    var verify_key: String = ""
    var new_password: String = ""
}

/*
 * Holds the current and the new password for a password change request, both empty by default.
 */
package jp.co.cyvalia.commonlibrary.models.user.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams

class EditPasswordRequestParams(context: Context) : BaseRequestParams(context) {
        var password: String = ""
        var new_password: String = ""
}

/*
 * Holds the new email and the account password for an email change request, both empty by default.
 */
package jp.co.cyvalia.commonlibrary.models.user.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams

class EditEmailRequestParams(context: Context) : BaseRequestParams(context) {
    var email: String = ""
    var password: String = ""
}

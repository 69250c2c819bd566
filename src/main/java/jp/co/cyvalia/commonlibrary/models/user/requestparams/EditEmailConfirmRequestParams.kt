/*
 * Holds the verification key sent to confirm an email change, empty until set.
 */
package jp.co.cyvalia.commonlibrary.models.user.requestparams

import android.content.Context
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams

class EditEmailConfirmRequestParams(context: Context) : BaseRequestParams(context) {
    var verify_key: String = ""
}

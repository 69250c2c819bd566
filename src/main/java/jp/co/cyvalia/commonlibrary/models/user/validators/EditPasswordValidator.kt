/*
 * Checks the password change form in two separate calls: one that all three fields are filled, one
 * that the new password equals its confirmation; only the mismatch case supplies an error message
 * resource.
 */
package jp.co.cyvalia.commonlibrary.models.user.validators

import android.content.Context
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.validators.BaseValidator
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult

class EditPasswordValidator(context: Context) : BaseValidator(context) {
    /**
     * Whitespace counts as content, so a field of only spaces passes; any empty field fails with
     * no message.
     */
    fun validateEditingPassword(currentPass: String, newPass: String, newPassConfirm: String): ValidationResult {
        return if (currentPass.isNotEmpty() && newPass.isNotEmpty() && newPassConfirm.isNotEmpty()) {
            result(true)
        } else {
            result(false)
        }
    }

    fun validateNewPassConfirm(newPass: String, newPassConfirm: String): ValidationResult {
        return if (newPass != newPassConfirm) {
            result(false, R.string.edit_password_error_confirm_new_pass)
        } else {
            result(true)
        }
    }
}

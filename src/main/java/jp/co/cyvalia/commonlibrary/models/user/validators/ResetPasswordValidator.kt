/*
 * Checks the password reset form: the verification code, new password and confirmation must all be
 * non-empty, and the two passwords must match, using the same mismatch message as a password edit.
 */
package jp.co.cyvalia.commonlibrary.models.user.validators

import android.content.Context
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.validators.BaseValidator
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult

class ResetPasswordValidator(context: Context) : BaseValidator(context) {
    /**
     * Fails with no message when any field is empty; e.g. an empty code with matching passwords
     * still fails.
     */
    fun validateEditingPassword(verifyCode: String, newPass: String, newPassConfirm: String): ValidationResult {
        return if (verifyCode.isNotEmpty() && newPass.isNotEmpty() && newPassConfirm.isNotEmpty()) {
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

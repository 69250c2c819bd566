/*
 * Runs a password-reset screen where the user enters a verification code, a new password and its
 * confirmation. Every edit in any of the three fields re-runs the validator to enable or disable
 * the register button. A click re-checks the confirmation and then sends the code and new password
 * through ResetPasswordModel. The outcome comes back through the two onEvent handlers, which
 * receive events only while the activity is registered on the default EventBus between onResume
 * and onPause.
 */
package jp.co.cyvalia.commonlibrary.activities.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.databinding.ActivityResetPasswordBinding
import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.user.ResetPasswordModel
import jp.co.cyvalia.commonlibrary.models.user.requestparams.ResetPasswordRequestParams
import jp.co.cyvalia.commonlibrary.models.user.validators.ResetPasswordValidator
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager

class ResetPasswordActivity : AppCompatActivity() {

    companion object {
        val TAG = "ResetPasswordActivity"

        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, ResetPasswordActivity::class.java)
    }

    /**
     * Lazy, so the validator is built with this activity as its argument on first use, after the
     * activity exists.
     */
    private val validator: ResetPasswordValidator by lazy {
        ResetPasswordValidator(this)
    }

    /**
     * Lazy, so the shared queue is fetched only when the first reset request is sent.
     */
    private val requestQueue: RequestQueue by lazy {
        RequestQueueManager.getInstance().getRequestQueue(this)
    }

    /**
     * Assigned in onCreate before initViews; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityResetPasswordBinding

    /**
     * The button is enabled only when validateEditingPassword reports isClear for the current text
     * of all three fields; until the first edit, the button keeps the state it starts with.
     */
    private fun enableRegisterBtn() {
        if (validator.validateEditingPassword(binding.resetPassVerifyCode.text.toString(),
                binding.resetPassNewPassword.text.toString(),
                binding.resetPassNewPasswordConfirm.text.toString()).isClear) {
            binding.resetPassRegisterBtn.isEnabled = true
        } else {
            binding.resetPassRegisterBtn.isEnabled = false
        }
    }

    private fun initViews() {
        // The toolbar must be installed first, or supportActionBar is null and no up arrow
        // appears; taps on that arrow reach onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The three watchers are identical and act only in afterTextChanged, after the Editable
        // already holds the new text.
        binding.resetPassVerifyCode.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableRegisterBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.resetPassNewPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableRegisterBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.resetPassNewPasswordConfirm.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableRegisterBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The click checks only the new password against its confirmation; on a mismatch the
        // message goes on the confirmation field and no request is sent.
        binding.resetPassRegisterBtn.setOnClickListener {
            val validateResult = validator.validateNewPassConfirm(
                binding.resetPassNewPassword.text.toString(),
                binding.resetPassNewPasswordConfirm.text.toString()
            )
            if (!validateResult.isClear) {
                binding.resetPassNewPasswordConfirmEdit.error = validateResult.resultMessage
            } else {
                binding.resetPassNewPasswordConfirmEdit.error = ""
                updatePassword()
            }
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * EventBus delivers the success event to this method because its name is onEvent and it takes
     * this event type.
     */
    fun onEvent(successEvent: ResetPasswordModel.SuccessEvent) {
        // The progress binding is nullable, so the safe calls do nothing when it is absent.
        binding.editPassProgress?.progressbar?.visibility = View.GONE

        val loginInfoBean = LoginModel.getLoginInfoBean(this)
        // The new password is read from the field when the response arrives and is written into
        // the stored login info.
        loginInfoBean.passWord = binding.resetPassNewPassword.text.toString()
        LoginModel.saveLoginInfo(this, loginInfoBean)

        Toast.makeText(this, "パスワードを再設定しました。", Toast.LENGTH_SHORT)
            .show()
        // A caller that started this screen for a result, for example through createIntent,
        // receives RESULT_OK only on this path.
        setResult(RESULT_OK)
        finish()
    }

    fun onEvent(failureEvent: ResetPasswordModel.FailureEvent) {
        binding.editPassProgress?.progressbar?.visibility = View.GONE

        // The failure event itself is passed to the dialog, together with TAG.
        DialogOkFragment.show(failureEvent, supportFragmentManager, TAG)
    }

    /**
     * The confirmation text is not sent, only the verification key and the new password; the
     * progress bar stays visible until an onEvent handler hides it.
     */
    private fun updatePassword() {
        binding.editPassProgress?.progressbar?.visibility = View.VISIBLE

        val model = ResetPasswordModel(this, requestQueue, TAG)
        val param = ResetPasswordRequestParams(this)
        param.verify_key = binding.resetPassVerifyCode.text.toString()
        param.new_password = binding.resetPassNewPassword.text.toString()

        model.execute(param)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Events posted while the activity is paused are not delivered to these handlers.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, which reads every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)

        initViews()
    }
}

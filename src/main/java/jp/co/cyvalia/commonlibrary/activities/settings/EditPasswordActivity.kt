/*
 * Checks the current password and the new one typed twice, sends the change through a controller
 * the subclass supplies, and on success writes the new password into the saved login info. Input
 * errors are shown in a dialog and nothing is sent; site failures arrive as an EventBus event and
 * are shown the same way. The new password is kept on the activity between the send and the
 * success event, because that event is what saves it. onPause cancels an open request and
 * remembers it, and onResume sends it again from the fields' current contents.
 */
package jp.co.cyvalia.commonlibrary.activities.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditPasswordBinding
import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.data.SharedPrefsKeys
import jp.co.cyvalia.commonlibrary.models.user.EditPasswordModel
import jp.co.cyvalia.commonlibrary.models.user.requestparams.EditPasswordRequestParams
import jp.co.cyvalia.commonlibrary.models.user.validators.EditPasswordValidator
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager

/**
 * Base screen for changing the password: the current one and the new one twice. Once the site
 * accepts it, the saved login takes the new password; subclasses say what follows and supply the
 * controller.
 */
abstract class EditPasswordActivity : AppCompatActivity() {
    companion object {
        /**
         * Tags the requests for cancellation in onPause, and also tags the dialogs shown here.
         */
        private var TAG = "EditPasswordActivity"

        /**
         * Sends the change when all three are filled in and the new one is typed the same twice.
         */
        @JvmStatic
        fun onRegisterClick(activity: EditPasswordActivity, view: View) {
            val binding = activity.binding
            val current = binding.currentPassword.text.toString()
            val newPass = binding.newPassword.text.toString()
            val newPassConfirm = binding.newPasswordConfirm.text.toString()
            val validator = EditPasswordValidator(activity)
            // The first check's own message is not used: any failure there shows the fixed
            // empty-field text. The second check runs only when the first passes, and its
            // resultMessage is shown if it fails. Null means both passed.
            val message = if (!validator.validateEditingPassword(current, newPass, newPassConfirm).isClear) {
                activity.getString(R.string.edit_password_error_empty)
            } else {
                validator.validateNewPassConfirm(newPass, newPassConfirm).takeIf { !it.isClear }?.resultMessage
            }
            if (message != null) {
                DialogOkFragment.show(activity.getString(R.string.input_error_title), message, activity.supportFragmentManager, TAG)
                // Returns before showProgress, so a failed check sends nothing and leaves the
                // pending flag untouched.
                return
            }
            activity.showProgress()
            val requestParams = EditPasswordRequestParams(activity)
            requestParams.password = current
            requestParams.new_password = newPass
            // Stored before execute because the success handler saves this value, not the field's;
            // a resend overwrites it with what the field holds at that time.
            activity.newPassword = newPass
            activity.loginController.setModel(EditPasswordModel(activity, activity.requestQueue, TAG), requestParams)
            activity.loginController.execute()
        }

        /**
         * Opens the password reminder.
         */
        @JvmStatic
        fun onReminderLinkClick(activity: EditPasswordActivity, view: View) {
            activity.startActivity(PasswordReminderActivity.createIntent(activity))
        }
    }

    lateinit var binding: ActivityEditPasswordBinding

    /**
     * The password sent, saved once the site accepts it.
     */
    private var newPassword: String = ""

    private val requestQueue: RequestQueue by lazy {
        RequestQueueManager.getInstance().getRequestQueue(this)
    }

    /**
     * Built by the subclass on first access, at the first send.
     */
    private val loginController: NeedsLoginModelController by lazy {
        createLoginController()
    }
    private var requestPending = false
    private var retryOnResume = false

    private fun showProgress() {
        requestPending = true
        // The included progress layout may be null, in which case only the flag changes.
        binding.editPassProgress?.progressbar?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        requestPending = false
        binding.editPassProgress?.progressbar?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        hideProgress()
        binding.editPasswordRegisterBtn.setOnClickListener { onRegisterClick(this, it) }
        binding.loginPasswordReminderLink.setOnClickListener { onReminderLinkClick(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        requestQueue.cancelAll(TAG)
        // Volley delivers no response for a cancelled request, so whether one was open is recorded
        // here for onResume.
        retryOnResume = requestPending
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registered before the resend so its event reaches this activity.
        EventBus.getDefault().register(this)
        if (retryOnResume) {
            retryOnResume = false
            // The cancelled request reported nothing, so the controller still counts it as running.
            loginController.finishExecuting()
            // The resend goes through validation again, using the fields as they are now.
            onRegisterClick(this, binding.editPasswordRegisterBtn)
        }
    }

    @Suppress("unused") // Called from EventBus
    fun onEvent(successEvent: EditPasswordModel.SuccessEvent) {
        hideProgress()
        // Only the password and its save setting change; the rest of the stored login info is
        // written back as it was read.
        val loginInfo = LoginModel.getLoginInfoBean(this)
        loginInfo.passWord = newPassword
        // A missing preference counts as true, so the password is marked to be saved unless the
        // preference holds false.
        loginInfo.isSavePassWord = LoginModel.getLoginPrefs(this)
            .getBoolean(SharedPrefsKeys.LoginSetting.IsSavePassword.code, true)
        LoginModel.saveLoginInfo(this, loginInfo)
        onSuccess(successEvent)
    }

    @Suppress("unused") // Called from EventBus
    fun onEvent(failureEvent: EditPasswordModel.FailureEvent) {
        hideProgress()
        DialogOkFragment.show(failureEvent, supportFragmentManager, TAG)
    }

    abstract fun onSuccess(successEvent: EditPasswordModel.SuccessEvent)

    abstract fun createLoginController(): NeedsLoginModelController
}

/*
 * Lets the user change the account email. It shows the current address and enables the register
 * button only when both a new address and a password are typed. It then sends them through an
 * EditEmailModel that runs under a NeedsLoginModelController supplied by the subclass. Results
 * arrive as EditEmailModel events on the default EventBus while the activity is resumed. A pending
 * flag tells onPause whether a request was cut off, and onResume then releases the controller and
 * sends again.
 */
package jp.co.cyvalia.commonlibrary.activities.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditEmailBinding
import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.user.EditEmailModel
import jp.co.cyvalia.commonlibrary.models.user.requestparams.EditEmailRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager

public abstract class EditEmailActivity : AppCompatActivity() {
    companion object {
        private var TAG = "EditEmailActivity"

        /**
         * What the register button does: sends the new address.
         */
        @JvmStatic
        fun onRegisterButtonClick(activity: EditEmailActivity, view: View) {
            activity.executeUpdateEmailApi()
        }

        /**
         * What the link to the code screen does.
         */
        @JvmStatic
        fun onConfirmButtonClick(activity: EditEmailActivity, view: View) {
            activity.toConfirm()
        }
    }

    lateinit var binding: ActivityEditEmailBinding


    /**
     * Created on first use, which may be onPause's cancelAll if nothing was ever sent.
     */
    private val requestQueue: RequestQueue by lazy {
        RequestQueueManager.getInstance().getRequestQueue(this)
    }

    /**
     * createLoginController runs once, on the first send or retry; every later request reuses this
     * controller with a new model.
     */
    private val loginController: NeedsLoginModelController by lazy {
        createLoginController()
    }
    /**
     * requestPending is true from showProgress until a result event reaches hideProgress;
     * retryOnResume is its copy taken in onPause.
     */
    private var requestPending = false
    private var retryOnResume = false

    // region Private methods
    private fun enableRegisterBtn() {
        binding.editEmailRegisterBtn.isEnabled = binding.editEmailNewEmail.text!!.isNotEmpty() && binding.editEmailPassword.text!!.isNotEmpty()
    }


    /**
     * Progress and the pending flag are set first, so a pause at any point after this call leads
     * to a resend.
     */
    private fun executeUpdateEmailApi() {
        showProgress()
        val requestParams = EditEmailRequestParams(this)
        requestParams.email = binding.editEmailNewEmail.text.toString()
        requestParams.password = binding.editEmailPassword.text.toString()

        val editEmailModel = EditEmailModel(this, requestQueue, TAG)
        loginController.setModel(editEmailModel, requestParams)
        loginController.execute()
    }


    private fun hideProgress() {
        // If the progress include is absent, only the flag changes.
        binding.editPassProgress?.progressbar?.visibility = View.GONE
        requestPending = false
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.editPassProgress?.progressbar?.visibility = View.GONE
        binding.editEmailRegisterBtn.setOnClickListener { executeUpdateEmailApi() }

        // Show current email
        val beanInfo = LoginModel.getLoginInfoBean(this)
        binding.editEmailCurrentEmail.setText(beanInfo.email)

        // Enable or disable register button
        binding.editEmailNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableRegisterBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Enable or disable register button
        binding.editEmailPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableRegisterBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.editEmailToConfirm.setOnClickListener { toConfirm() }
    }

    private fun showProgress() {
        requestPending = true
        binding.editPassProgress?.progressbar?.visibility = View.VISIBLE
    }
    // endregion

    // region AppCompatActivity overrides methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView<ActivityEditEmailBinding>(this, R.layout.activity_edit_email)
        initViews()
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
        // Captured after cancelling: the cancelled request reports no event, so requestPending
        // still shows whether one was cut off.
        retryOnResume = requestPending
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        if (retryOnResume) {
            // Reset before resending, so a resume without a new pause does not send twice.
            retryOnResume = false
            // The cancelled request reported nothing, so the controller still counts it as running.
            loginController.finishExecuting()
            executeUpdateEmailApi()
        }
    }
    // endregion

    // region Event handlers
    @Suppress("UNUSED_PARAMETER", "unused") // Called from EventBus
    fun onEvent(successEvent: EditEmailModel.SuccessEvent) {
        // Progress is hidden and the flag cleared before the subclass hook runs, so a pause inside
        // onSuccess triggers no resend.
        hideProgress()
        onSuccess(successEvent)
    }

    @Suppress("UNUSED_PARAMETER", "unused") // Called from EventBus
    fun onEvent(failureEvent: EditEmailModel.FailureEvent) {
        hideProgress()
        // DialogOkFragment builds the error dialog from the failure event itself.
        DialogOkFragment.show(failureEvent, supportFragmentManager, TAG)
    }
    // endregion


    // region Abstract methods
    abstract fun onSuccess(successEvent: EditEmailModel.SuccessEvent)

    /**
     * Opens the code confirmation screen, from both the link in initViews and
     * onConfirmButtonClick.
     */
    abstract fun toConfirm()

    /**
     * Called once, lazily, to supply the controller that runs every email update.
     */
    abstract fun createLoginController(): NeedsLoginModelController
    // endregion
}

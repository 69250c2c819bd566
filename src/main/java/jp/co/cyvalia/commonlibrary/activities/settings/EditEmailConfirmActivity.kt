/*
 * Sends the code typed on this screen and, on the site's answer, either saves the returned address
 * as the login address or shows the failure in a dialog. A tap goes through onRegisterClick, which
 * raises the pending flag and hands a request to the subclass's controller. The answer arrives as
 * an EventBus event in one of the onEvent methods, which lower the flag. onPause cancels an open
 * request and remembers it, and onResume sends it again; events are received only between onResume
 * and onPause.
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
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditEmailConfirmBinding
import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.user.EditEmailConfirmModel
import jp.co.cyvalia.commonlibrary.models.user.entities.VerifyEditEmailEntity
import jp.co.cyvalia.commonlibrary.models.user.requestparams.EditEmailConfirmRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager

/**
 * Base screen for the code mailed to the new address. Once the site accepts it, the saved login
 * takes the new address; subclasses say what follows and supply the controller.
 */
abstract class EditEmailConfirmActivity : AppCompatActivity() {
    companion object {
        /**
         * Tags the requests, so onPause can cancel them, and also tags the error dialogs.
         */
        private var TAG = "EditEmailConfirmActivity"

        /**
         * Sends the code entered.
         */
        @JvmStatic
        fun onRegisterClick(activity: EditEmailConfirmActivity, view: View) {
            // The flag raised here is what onPause reads to decide whether to resend after a
            // resume.
            activity.showProgress()
            val requestParams = EditEmailConfirmRequestParams(activity)
            // The code is read from the field at each send, so a resend in onResume uses whatever
            // the field holds then.
            requestParams.verify_key = activity.binding.editEmailConfirmVerifyCode.text.toString()
            activity.loginController.setModel(EditEmailConfirmModel(activity, activity.requestQueue, TAG), requestParams)
            activity.loginController.execute()
        }
    }

    lateinit var binding: ActivityEditEmailConfirmBinding

    /**
     * Built on first use, which may be the cancel in onPause before any tap.
     */
    private val requestQueue: RequestQueue by lazy {
        RequestQueueManager.getInstance().getRequestQueue(this)
    }

    /**
     * createLoginController runs once, on first access at the first send, not in onCreate.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_email_confirm)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Puts the flag and the spinner in their idle state before any tap.
        hideProgress()
        binding.editEmailConfirmRegisterBtn.setOnClickListener { onRegisterClick(this, it) }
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
        // Volley delivers no response for a cancelled request, so whether one was open is recorded
        // here for onResume.
        requestQueue.cancelAll(TAG)
        retryOnResume = requestPending
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registered before any resend so the resent request's event reaches this activity.
        EventBus.getDefault().register(this)
        if (retryOnResume) {
            retryOnResume = false
            // The cancelled request reported nothing, so the controller still counts it as running.
            loginController.finishExecuting()
            onRegisterClick(this, binding.editEmailConfirmRegisterBtn)
        }
    }

    @Suppress("unused") // Called from EventBus
    fun onEvent(successEvent: EditEmailConfirmModel.SuccessEvent) {
        hideProgress()
        // The results are cast to VerifyEditEmailEntity, and its address is saved before the
        // subclass's onSuccess runs.
        LoginModel.saveEmail(this, (successEvent.results as VerifyEditEmailEntity).email)
        onSuccess(successEvent)
    }

    @Suppress("unused") // Called from EventBus
    fun onEvent(failureEvent: EditEmailConfirmModel.FailureEvent) {
        hideProgress()
        DialogOkFragment.show(failureEvent, supportFragmentManager, TAG)
    }

    abstract fun onSuccess(successEvent: EditEmailConfirmModel.SuccessEvent)

    abstract fun createLoginController(): NeedsLoginModelController
}

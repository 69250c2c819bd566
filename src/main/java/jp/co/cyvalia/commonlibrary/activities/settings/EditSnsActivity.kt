/*
 * An abstract settings screen that loads the signed-in user's profile, shows its SNS links in
 * bound views and sends edited Twitter, Facebook and pixiv URLs back to the server. Both the load
 * and the save go through the same login controller, which is given a model and its params and
 * then executed. Results come back as EventBus events, which reach this activity only between
 * onResume and onPause. Pausing cancels tagged requests, and resuming re-sends whichever request
 * was cut off. A failed profile load shows a dialog whose tag closes the screen, while a failed
 * save leaves it open.
 */
package jp.co.cyvalia.commonlibrary.activities.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.controllers.NeedsLoginModelController
import jp.co.cyvalia.commonlibrary.databinding.ActivityEditSnsBinding
import jp.co.cyvalia.commonlibrary.fragments.dialog.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.models.dialog.viewmodel.DialogViewModel
import jp.co.cyvalia.commonlibrary.models.user.ProfileUpdateModel
import jp.co.cyvalia.commonlibrary.models.user.UserProfileModel
import jp.co.cyvalia.commonlibrary.models.user.entities.UserProfileEntity
import jp.co.cyvalia.commonlibrary.models.user.requestparams.ProfileUpdateRequestParams
import jp.co.cyvalia.commonlibrary.models.user.requestparams.UserProfileRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.SnackBarUtils

/**
 * Activity for users to edit their profile on SNS settings.
 */
abstract class EditSnsActivity : AppCompatActivity() {
    companion object {
        /**
         * Tag of the dialog shown when the profile load fails; observeViewModel finishes the
         * activity when a dialog with this tag reports its state.
         */
        private const val DIALOG_TAG_API_REQUEST_ERROR = "dialog_tag_api_request_error"
        @JvmStatic
        private var TAG = "EditSnsActivity"

        /**
         * What the register button does: saves the URLs entered.
         */
        @JvmStatic
        fun onRegisterClick(activity: EditSnsActivity, view: View) {
            activity.executeUpdateProfileApi()
        }
    }

    lateinit var binding: ActivityEditSnsBinding
    /**
     * Set only by the profile-load success event; it supplies the fields that the update request
     * copies unchanged.
     */
    private lateinit var userProfileEntity: UserProfileEntity
    private val requestQueue: RequestQueue by lazy {
        // Built on first use, so it is not touched before onCreate has run.
        RequestQueueManager.getInstance().getRequestQueue(this)
    }
    private val loginController: NeedsLoginModelController by lazy {
        createLoginController()
    }
    private val dialogViewModel by viewModels<DialogViewModel>()
    /**
     * Set by showProgress and cleared by hideProgress, so it is true only while a request has had
     * no result event.
     */
    private var requestPending = false
    /**
     * Copied from requestPending in onPause and consumed in onResume, so a request cancelled by a
     * pause is sent again once.
     */
    private var retryOnResume = false

    /**
     * Create a [NeedsLoginModelController].
     */
    abstract fun createLoginController(): NeedsLoginModelController

    private fun executeUpdateProfileApi() {
        // Before the profile arrives there is no entity to copy the name, comment and header from,
        // so a register click does nothing.
        if (!::userProfileEntity.isInitialized) return
        showProgress()
        val params = ProfileUpdateRequestParams(this).apply {
            p_name = userProfileEntity.user_info.p_name
            comment = userProfileEntity.user_info.comment
            twitter_url = binding.editSnsTwitterUrl.text.toString()
            facebook_url = binding.editSnsFacebookUrl.text.toString()
            pixiv_url = binding.editSnsPixiv.text.toString()
            user_header_info = userProfileEntity.user_header_info
        }
        // A new model is built on each save, and it shares the queue and TAG so onPause can cancel
        // it.
        val profileUpdateModel = ProfileUpdateModel(this, requestQueue, TAG)
        loginController.setModel(profileUpdateModel, params)
        loginController.execute()
    }

    private fun hideProgress() {
        requestPending = false
        binding.editPassProgress?.progressbar?.visibility = View.GONE
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.editPassProgress?.progressbar?.visibility = View.GONE
        binding.editPasswordRegisterBtn.setOnClickListener { executeUpdateProfileApi() }
    }

    private fun observeViewModel() {
        dialogViewModel.dialogState.observe(this) {
            // Only the profile-load failure dialog uses this tag, so only that failure closes the
            // screen; save failures use TAG and keep the user on the form.
            if (it.tag().equals(DIALOG_TAG_API_REQUEST_ERROR)) {
                finish()
            }
        }
    }

    private fun requestUserProfileApi() {
        showProgress()
        val myProfileParams = UserProfileRequestParams(this).apply {
            citi_id = LoginModel.getLoginEntity(this@EditSnsActivity).body.citi_id
            mine = true
        }
        val myProfileModel = UserProfileModel(this, requestQueue, TAG)
        loginController.setModel(myProfileModel, myProfileParams)
        loginController.execute()
    }

    private fun showProgress() {
        requestPending = true
        binding.editPassProgress?.progressbar?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_sns)
        initViews()
        // Progress is shown before the first event can arrive, and events are delivered only after
        // onResume registers with EventBus.
        requestUserProfileApi()
        observeViewModel()
    }

    /**
     * Show SNS data received from server on view.
     */
    public fun onEvent(successEvent: UserProfileModel.SuccessEvent) {
        hideProgress()
        // The cast assumes the success event carries a UserProfileEntity; binding it fills the SNS
        // fields for editing.
        userProfileEntity = successEvent.results as UserProfileEntity
        binding.setEntity(userProfileEntity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        requestQueue.cancelAll(TAG)
        // A request cancelled here sends no result event, so its pending state must be kept for
        // onResume.
        retryOnResume = requestPending
        EventBus.getDefault().unregister(this)
    }

    public override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        if (retryOnResume) {
            retryOnResume = false
            // The cancelled request reported nothing, so the controller still counts it as running.
            loginController.finishExecuting()
            // If the profile has loaded, the cut-off request is taken to be a save and is sent
            // again from the current field text; otherwise the profile load is repeated.
            if (::userProfileEntity.isInitialized) executeUpdateProfileApi() else requestUserProfileApi()
        }
    }

    public fun onEvent(failureEvent: UserProfileModel.FailureEvent) {
        hideProgress()
        DialogOkFragment.show(failureEvent, supportFragmentManager, DIALOG_TAG_API_REQUEST_ERROR)
    }

    /**
     * Show register SNS result.
     */
    public fun onEvent(successEvent: ProfileUpdateModel.SuccessEvent) {
        hideProgress()
        // The message shown on success reads "SNS registered" in Japanese.
        SnackBarUtils.newSnackBarWithDismissBtn(binding.root, "SNSを登録しました").show()
    }

    public fun onEvent(failureEvent: ProfileUpdateModel.FailureEvent) {
        hideProgress()
        // This dialog's tag is TAG rather than the error tag, so dismissing it does not finish the
        // activity.
        DialogOkFragment.show(failureEvent, supportFragmentManager, TAG)
    }
}

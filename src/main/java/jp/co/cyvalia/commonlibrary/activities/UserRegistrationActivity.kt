/*
 * Collects a user name, email, password and a press checkbox, checks the name and email, asks for
 * confirmation, and then sends a first-registration request through FirstRegistModel. The result
 * comes back as a FirstRegistModel success or failure event on the default EventBus, which the
 * activity listens to only between onResume and onPause. Pausing cancels the requests queued under
 * TAG, and the registering flag carries an unfinished registration across the pause so that
 * onResume sends it again. On success the email and password are stored and the subclass hook
 * takes over; on failure the server's message list is shown.
 */
package jp.co.cyvalia.commonlibrary.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.RequestQueue
import de.greenrobot.event.EventBus
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkCancelFragment
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.FirstRegistModel
import jp.co.cyvalia.commonlibrary.models.requestParams.FirstRegistRequestParams
import jp.co.cyvalia.commonlibrary.network.api.RequestQueueManager
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.views.ShadowViewCreator

/**
 * 会員登録アクティビティクラス
 */
abstract class UserRegistrationActivity : AppCompatActivity(), DialogOkCancelFragment.APDialogOKCancellCallback {
    internal lateinit var toolbar: Toolbar
    private lateinit var containerView: ViewGroup
    internal lateinit var userName: EditText
    internal lateinit var email: EditText
    private lateinit var cyvaliaPress: CheckBox
    private lateinit var passWord: EditText
    private lateinit var userPolicy: TextView
    private lateinit var privacyPolicy: TextView
    private lateinit var registerBtn: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var requestQueue: RequestQueue
    /**
     * Set when the user confirms and cleared by either result event; while it is set, each
     * onResume sends the request again.
     */
    private var registering = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_registration)
        requestQueue = RequestQueueManager.getInstance().getRequestQueue(this)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Volley delivers no response for cancelled requests, so registering stays true and
        // onResume knows to send again.
        requestQueue.cancelAll(TAG)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // A registration that onPause cancelled before its result is sent again.
        if (registering) {
            requestApi()
        }
    }

    /**
     * Hook for subclasses, called after a successful registration once the login email and
     * password have been saved.
     */
    abstract fun onFirstRegistModelSuccess()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    open fun onClickRegisterButton() {
        val userNameString = userName.text.toString()
        val emailString = email.text.toString()
        // The name is checked before the email, so only the first failing field's error is shown
        // and nothing is sent.
        if (!FirstRegistModel.validateUserName(userNameString)) {
            val text = getString(R.string.user_registration_username_input_error)
            // The two numbers fill the message template's format placeholders in order.
            showErrorDialog(String.format(text, 1, 20))
            return
        }
        if (!FirstRegistModel.validateEmail(emailString)) {
            showErrorDialog(getString(R.string.user_registration_email_input_error))
            return
        }
        val title = getString(R.string.user_registration_confirm)
        val body = String.format(getString(R.string.user_registration_confirm_body), userNameString, emailString)
        // Nothing is sent yet; the request starts only from the positive-button callback below.
        DialogOkCancelFragment.newInstance(title, body).show(fragmentManager, TAG)
    }

    /**
     * Shows progress and marks the registration as in flight before sending, so a pause during the
     * request leads to a resend.
     */
    override fun onOkCancelDialogPositiveButtonClicked() {
        progressBar.visibility = View.VISIBLE
        registering = true
        requestApi()
    }

    override fun onOkCancelDialogNegativeButtonClicked() {

    }

    /**
     * Field values are read on every call, so a resend from onResume uses whatever the fields hold
     * then; the request is tagged with TAG so onPause can cancel it.
     */
    private fun requestApi() {
        // Setup params
        val requestParams = FirstRegistRequestParams(this)
        requestParams.p_name = userName.text.toString()
        requestParams.email = email.text.toString()
        requestParams.cyvalia_press = cyvaliaPress.isChecked
        requestParams.citi_pass = passWord.text.toString()
        // request

        FirstRegistModel(this, requestQueue, TAG).execute(requestParams)
    }

    private fun showErrorDialog(errorMessage: String) {
        DialogOkFragment.newInstance(getString(R.string.input_field_validate_error), errorMessage, false).show(fragmentManager, TAG)
    }

    /**
     * Must run before anything reads the lateinit view fields; onCreate calls it before the first
     * onResume can reach requestApi.
     */
    private fun initViews() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        toolBar.setTitle(R.string.user_registration_title)
        toolbar = toolBar

        // The title is set before the toolbar becomes the action bar, and the up arrow enabled
        // here is handled by onOptionsItemSelected, which calls finish().
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val container = findViewById<ViewGroup>(R.id.container)
        containerView = container
        ShadowViewCreator.layerShadow(this, containerView)
        userName = findViewById<EditText>(R.id.user_registration_user_name)
        email = findViewById<EditText>(R.id.user_registration_email)
        passWord = findViewById<EditText>(R.id.user_registration_password)
        cyvaliaPress = findViewById<CheckBox>(R.id.user_registration_alpl_press)
        val policyUserView = findViewById<TextView>(R.id.user_policy)
        policyUserView.setOnClickListener(OnClickUserPolicy())
        userPolicy = policyUserView
        val privacyPolicyView = findViewById<TextView>(R.id.privacy_policy)
        privacyPolicyView.setOnClickListener(OnClickPrivacyPolicy())
        privacyPolicy = privacyPolicyView
        val btnRegisterView = findViewById<Button>(R.id.user_register_btn)
        btnRegisterView.setOnClickListener(OnClickRegister())
        registerBtn = btnRegisterView
        progressBar = findViewById<ProgressBar>(R.id.registration_progressbar)!!
    }

    /**
     * Opens the terms page, with its address built by ApiUtils.getApiUrl, in SimpleWebViewActivity
     * under the user policy title.
     */
    inner class OnClickUserPolicy : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = SimpleWebViewActivity.createIntent(
                    this@UserRegistrationActivity,
                    ApiUtils.getApiUrl("api/pages/termsOfService/"), // 会員規約のURL
                    getString(R.string.user_policy_title))
            startActivity(intent)
        }
    }

    inner class OnClickPrivacyPolicy : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = SimpleWebViewActivity.createIntent(
                    this@UserRegistrationActivity,
                    ApiUtils.getApiUrl("api/pages/privacy/"), // プライバシーポリシーURL
                    getString(R.string.privacy_policy_txt))
            startActivity(intent)
        }
    }

    /**
     * Routes clicks through the open onClickRegisterButton, so a subclass override of validation
     * and confirmation also applies to the button.
     */
    inner class OnClickRegister : View.OnClickListener {
        override fun onClick(v: View) {
            onClickRegisterButton()
        }
    }

    /**
     * Reads the email and password from the fields, not from the event, and stores them as login
     * info before handing over to the subclass.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(event: FirstRegistModel.SuccessEvent) {
        registering = false
        val email = email.text.toString()
        val password = passWord.text.toString()
        // ログイン情報を保存
        FirstRegistModel.saveUserInfo(this, email, password)
        onFirstRegistModelSuccess()
    }

    /**
     * Clears the in-flight flag and the progress bar so the user can try again; the dialog has an
     * empty title and shows the server's error message list.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(event: FirstRegistModel.FailureEvent) {
        registering = false
        progressBar.visibility = View.GONE
        DialogOkFragment.newInstance("", event.results.body.error_message_list, false).show(fragmentManager, TAG)
    }

    /**
     * TAG serves both as the Volley request tag and as the dialog fragment tag.
     */
    companion object {
        val TAG = "UserRegistrationActivity"
    }
}

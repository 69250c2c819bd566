package jp.co.cyvalia.commonlibrary.activities.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity
import jp.co.cyvalia.commonlibrary.models.LoginModel
import jp.co.cyvalia.commonlibrary.utils.ApiUtils
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils

open class PasswordReminderActivity : AbstractWebViewActivity() {
    companion object {
        /**
         * Generate intent to go to PasswordReminder.
         *
         * @param context [Context] used to build the intent.
         *
         * @return [Intent] to go to PasswordReminder.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            var url = ApiUtils.getApiUrl("api/reminder/")
            if (LoginModel.isLogin(context)) {
                val entity = LoginModel.getLoginEntity(context)
                url += entity.body.citi_id
            }
            return Intent(context, PasswordReminderActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", ResourcesUtils.getString(context, R.string.settings_reset_password))
            }
        }
    }

    /**
     * Registered in a field initializer, which is early enough because result launchers must be
     * registered before the activity is started.
     */
    private val launcherResetPassword: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Open so that subclasses can launch their own reset-password screen instead.
     */
    open fun getResetPasswordActivity(): Intent {
        return ResetPasswordActivity.createIntent(this)
    }

    override val cacheMode: Int
        get() = WebSettings.LOAD_NO_CACHE

    override fun back(): Boolean {
        val uri = Uri.parse(findViewById<WebView>(R.id.webview).url)
        // For example, ".../api/reminder/" has the last segment "reminder" and finishes at once,
        // while the logged-in form ".../api/reminder/<citi_id>" ends in the id and falls through
        // to super.back().
        return when (uri?.lastPathSegment) {
            "reminder" -> {
                finish()
                true
            }
            else -> {
                super.back()
            }
        }
    }

    override fun instantiateLayout(): View = View.inflate(this, R.layout.activity_simple_web_view, null)

    override fun instantiateProgressBar(): ProgressBar = findViewById(R.id.progressbar)

    override fun instantiateToolbar(): Toolbar = findViewById(R.id.toolbar)

    override fun instantiateWebView(): WebView = findViewById(R.id.webview)

    override fun onResume() {
        super.onResume()
        // Sets the inherited flag back to true every time the activity resumes, including after
        // returning from the reset screen.
        mSholdUrlLoading = true
    }

    override fun shouldWebViewOverrideUrlLoading(webview: WebView, url: String?): Boolean {
        val uri = Uri.parse(url)
        when (uri?.scheme) {
            "native" -> {
                when (uri.host) {
                    "inputCode" -> {
                        launcherResetPassword.launch(getResetPasswordActivity())
                        // The native URL is caught here and the reset screen is launched instead
                        // of passing the URL on to the superclass.
                        return false
                    }
                }
            }
        }
        return super.shouldWebViewOverrideUrlLoading(webview, url)
    }
}

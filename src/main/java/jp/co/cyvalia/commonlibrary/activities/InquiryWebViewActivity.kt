/*
 * Specialises the WebView activity for an inquiry form: it supplies the layout views, disables the
 * cache, and adds file upload through a WebChromeClient. A file chooser request parks the
 * WebView's callback in a companion-level field until the chooser result is parsed and handed
 * back. Native error commands with the OTHERS or UNAUTHORIZE codes open the subclass's login
 * intent. A successful login restarts this activity with its original intent. Back finishes
 * immediately on the complete or index pages.
 */
package jp.co.cyvalia.commonlibrary.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment
import jp.co.cyvalia.commonlibrary.models.data.ApiErrorCodes

abstract class InquiryWebViewActivity : AbstractWebViewActivity() {
    private val launcherFileChooser: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (uploadMessage == null) {
                return@registerForActivityResult
            }

            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )
            )
            // Cleared after delivery so the next onShowFileChooser starts clean.
            uploadMessage = null
        }

    private val launcherViewerSimpleWebViewActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleViewerResult(this, result)
        }

    abstract val intentForLoginActivity: Intent

    override fun instantiateLayout(): View {
        return View.inflate(this, R.layout.activity_simple_web_view, null)
    }

    override fun instantiateProgressBar(): ProgressBar? {
        // Hard cast: the layout must contain the progressbar and toolbar views, and each call
        // looks the view up again.
        return findViewById<View>(R.id.progressbar) as ProgressBar
    }

    override fun instantiateToolbar(): Toolbar? {
        return findViewById<View>(R.id.toolbar) as Toolbar
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun instantiateWebView(): WebView {
        return findViewById<WebView>(R.id.webview)!!
            .apply {
                settings.javaScriptEnabled = true
                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams,
                    ): Boolean {
                        // The WebView expects every callback to be answered, so a still-pending
                        // one is answered with null before being replaced.
                        if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(null)
                            uploadMessage = null
                        }

                        uploadMessage = filePathCallback

                        val intent = fileChooserParams.createIntent()
                        try {
                            launcherFileChooser.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            uploadMessage = null
                            // Returning false tells the WebView no chooser was shown, after the
                            // stored callback is dropped.
                            return false
                        }
                        return true
                    }
                }
            }
    }

    override val cacheMode: Int
        get() = WebSettings.LOAD_NO_CACHE

    override fun onNativeError(errorCode: Int, message: String?) {
        super.onNativeError(errorCode, message)

        if ((errorCode == ApiErrorCodes.OTHERS.code) || (errorCode == ApiErrorCodes.UNAUTHORIZE.code)
        ) {
            launcherViewerSimpleWebViewActivity.launch(intentForLoginActivity)
        } else {
            DialogOkFragment.newInstance("", message, true)
                .show(fragmentManager, TAG)
        }
    }

    override fun back(): Boolean {
        val path = findViewById<WebView>(R.id.webview)!!.url?.let { Uri.parse(it).lastPathSegment }
        if (path == "complete" || path == "index") {
            finish()
            return true
        }

        return super.back()
    }

    companion object {
        /**
         * Held in the companion, so every instance of this activity shares it rather than each
         * screen having its own.
         */
        private var uploadMessage: ValueCallback<Array<Uri>>? = null

        @JvmStatic
        fun handleViewerResult(activity: InquiryWebViewActivity, result: ActivityResult) {
            // RESULT_OK reopens this screen with its original intent; any other result just closes
            // it.
            if (result.resultCode == Activity.RESULT_OK) {
                // ログイン後に開き直す
                activity.finish()
                activity.startActivity(activity.intent)
            } else {
                activity.finish()
            }
        }
    }
}

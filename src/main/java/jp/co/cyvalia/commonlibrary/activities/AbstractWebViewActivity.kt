/*
 * Hosts a single WebView page whose URL, optional title and optional POST body arrive as intent
 * extras built by the companion factory methods. onCreate builds the layout, toolbar and WebView
 * through the abstract instantiate methods and applies default settings. It then lets
 * manipWebSetting adjust those settings before loading. A WebViewClient forwards page, error and
 * URL callbacks into open hook methods, so subclasses change behaviour by overriding those hooks
 * rather than the client. Links with the native scheme act as commands to the activity. The shared
 * flags isReceivedError, mIsFirstPageStarted and isBackEnabled decide what back(), the key handler
 * and the error dialog do.
 */
package jp.co.cyvalia.commonlibrary.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebViewDatabase
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import jp.co.cyvalia.commonlibrary.R
import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment

import org.apache.commons.lang3.math.NumberUtils

/**
 * このクラスのinstantiateXXXメソッド達がDIを促してます
 */
@Suppress("UNUSED_PARAMETER")
abstract class AbstractWebViewActivity : AppCompatActivity(),
    DialogOkFragment.DialogOKCallback {
    /**
     * Assigned once in onCreate; back(), retry() and onDestroy dereference it with !!, so they
     * assume onCreate reached that assignment.
     */
    private var mWebView: WebView? = null

    /**
     * Set when a page first finishes loading; until then back() finishes the activity instead of
     * working on the WebView history.
     */
    private var mIsFirstPageStarted: Boolean = false

    /**
     * Set in onDestroy so that page-finished and error callbacks arriving after destruction do
     * nothing.
     */
    private var mIsDestroyed: Boolean = false

    /**
     * True after a native showError command or an http(s) load error. It hides the WebView when a
     * page finishes and blocks further main-frame error reports. Pressing OK on the error dialog
     * clears it.
     */
    var isReceivedError: Boolean = false
        private set

    /**
     * Cleared only by the native hideBackButton command; once false, the hardware back key
     * finishes the activity without walking the WebView history.
     */
    var isBackEnabled = true
        private set

    /**
     * Gates the client's URL override and page-start handling. The client leaves it false only for
     * the span of one override call, and onPageFinished sets it true again, so it stays false only
     * when outside code sets it.
     */
    var mSholdUrlLoading = true

    /**
     * Called first in onCreate and set as the content view, so instantiateToolbar and
     * instantiateWebView can look up views inside it.
     */
    abstract fun instantiateLayout(): View

    /**
     * Returning null skips the support action bar, so the up button and page-title updates have
     * nothing to act on.
     */
    abstract fun instantiateToolbar(): Toolbar?

    abstract fun instantiateWebView(): WebView

    /**
     * @return ProgressBar. Nullable.
     */
    abstract fun instantiateProgressBar(): ProgressBar?

    open fun manipWebSetting(websettings: WebSettings?) {
        // OverRideして使う
    }

    open fun onWebViewPageFinished(webview: WebView, url: String?) {
        if (mIsDestroyed) {
            return
        }

        // An explicit title extra wins; only when it is absent does the page's own title replace
        // the action bar title, e.g. no extra and a page titled Help shows Help.
        val title = intent.getStringExtra(BUNDLE_KEY_TITLE)

        supportActionBar?.takeIf { title == null }?.title = webview.title

        instantiateProgressBar()?.visibility = View.GONE
        // Keeps the WebView invisible while an error is recorded; it becomes visible again on the
        // next page finish after the flag is cleared.
        webview.visibility = if (isReceivedError) View.INVISIBLE else View.VISIBLE

        // ページが読み込めた所で、初めてバックできる
        mIsFirstPageStarted = true
    }

    open fun onWebViewPageStarted(webview: WebView, url: String?, favicon: Bitmap?) {
        // The progress bar is shown only when the load is not already complete;
        // onWebViewPageFinished hides it again.
        if (webview.progress < 100) {
            instantiateProgressBar()?.visibility = View.VISIBLE
        }
    }

    open fun shouldWebViewOverrideUrlLoading(webview: WebView, url: String?): Boolean {
        val uri = Uri.parse(url)
        // The client stores the result as mSholdUrlLoading: false makes the client stop the
        // current load, true hands the URL back to the default handling.
        when (uri.scheme) {
            // アプリへの指示用のスキーム
            "native" -> {
                // Each host is a command; an unknown host is ignored, and every command path
                // returns false.
                when (uri.host) {
                    "showError" -> {
                        DialogOkFragment.newInstance("", uri.query, true)
                            .show(fragmentManager, TAG)
                        // The dialog uses TAG, so confirming it makes
                        // onOkDialogPositiveButtonClicked clear this flag and call back().
                        isReceivedError = true
                    }
                    "showToast" -> {
                        Toast.makeText(this, uri.query, Toast.LENGTH_LONG).show()
                        finish()
                    }
                    "closeWebview" -> finish()
                    "errorHandler" -> {
                        val errorCode = uri.getQueryParameter("error_code")
                        val message = uri.getQueryParameter("message")
                        onNativeError(NumberUtils.toInt(errorCode), message)
                    }
                    "hideBackButton" -> {
                        // dispatchKeyEvent reads this flag, so from now on the back key finishes
                        // the activity instead of calling back().
                        isBackEnabled = false
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    }
                }
                return false
            }
            "file", "http", "https" -> {
                var shouldLoad = true
                // native=openbrowser が付いていれば外部ブラウザで開く
                for (param in uri.getQueryParameters("native")) {
                    if (param == "openbrowser") {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        try {
                            webview.context.startActivity(intent)
                        } catch (e: RuntimeException) {
                            // When no app can view the link, it is dropped and the WebView does
                            // not load it.
                            e.toString()
                        }
                        // shouldLoad turns false whether or not an app accepted the intent.
                        shouldLoad = false
                    }
                }
                return shouldLoad
            }
        }

        // その他のスキームは外部アプリに任せる
        try {
            // Schemes such as mailto or tel reach this point and are passed to whichever app
            // handles them; with no such app the link is silently ignored.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            webview.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.toString()
        }
        return false
    }

    open fun onWebViewReceivedError(
        view: WebView?, errorCode: Int,
        description: String?, failingUrl: String?,
        error: WebResourceError?,
    ) {
        if (mIsDestroyed) {
            return
        }

        // Only http and https failures are reported; a failing URL with any other scheme, such as
        // file, produces no dialog.
        val scheme = Uri.parse(failingUrl).scheme
        if (scheme == "http" || scheme == "https") {
            // Shares TAG with the showError dialog, so either one's OK button runs the same
            // recovery in onOkDialogPositiveButtonClicked.
            DialogOkFragment.newInstance("", getString(R.string.common_lib_error_connection), true)
                .show(fragmentManager, TAG)

            isReceivedError = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(instantiateLayout())
        instantiateToolbar()?.let {
            val toolbar = it
            val title = intent.getStringExtra(BUNDLE_KEY_TITLE)
            if (title != null) {
                toolbar.title = title
            }

            setSupportActionBar(toolbar)
            // The !! holds because setSupportActionBar was just called with a non-null toolbar.
            supportActionBar.also {
                it!!.setDisplayHomeAsUpEnabled(true)
            }
        }

        val url = intent.getStringExtra(BUNDLE_KEY_URL)

        mWebView = instantiateWebView()
            .apply {
                // Compatibility mode lets a secure page load some plain http subresources, such as
                // images, under the platform's mixed-content rules.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                val userAgent = settings.userAgentString
                // Remote debugging of web contents is turned on only for debuggable builds; this
                // switch is process-wide, not per WebView.
                WebView.setWebContentsDebuggingEnabled(
                    (this@AbstractWebViewActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                settings.cacheMode = cacheMode
                // The fixed prefix is placed directly before the system user agent with no
                // separator.
                settings.userAgentString = "CyvaLia$userAgent"

                settings.javaScriptEnabled = true

                // Runs after the defaults above, so anything a subclass sets here overrides them,
                // and before the URL load at the end of onCreate.
                manipWebSetting(settings)
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(webview: WebView, url: String) {
                        super.onPageFinished(webview, url)

                        // Resetting here means a page finish always reopens the override and
                        // page-start paths.
                        mSholdUrlLoading = true // 次のURLロードを許可する
                        onWebViewPageFinished(webview, url)
                    }

                    override fun onPageStarted(webview: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(webview, url, favicon)
                        // Page-start handling, and with it the progress bar, is skipped while the
                        // gate is closed.
                        if (!mSholdUrlLoading) {
                            return
                        }

                        onWebViewPageStarted(webview, url, favicon)
                    }

                    // Older callback with no request details; it reports every error, repeats
                    // included, with a null WebResourceError.
                    override fun onReceivedError(
                        webview: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String,
                    ) {
                        super.onReceivedError(webview, errorCode, description, failingUrl)
                        onWebViewReceivedError(webview, errorCode, description, failingUrl, null)
                    }

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        error: SslError,
                    ) {
                        // スーパクラスの実装を外す場合はリクエストをキャンセルするか証明書を打ち消して再リクエストする処理が必須
                        super.onReceivedSslError(view, handler, error)
                    }

                    override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
                        if (!mSholdUrlLoading) {
                            return false
                        }

                        // The hook's result becomes the gate; a false result stops the current
                        // load and reopens the gate before returning.
                        mSholdUrlLoading = shouldWebViewOverrideUrlLoading(webview, url)
                        if (!mSholdUrlLoading) {
                            webview.stopLoading()
                            mSholdUrlLoading = true
                            return false
                        } else {
                            // Default WebViewClient handling returns false, letting the WebView
                            // load the URL itself.
                            return super.shouldOverrideUrlLoading(webview, url)
                        }
                    }

                    // This callback also fires for subresources, whose errors are ignored. Only
                    // the first page error is reported until isReceivedError is cleared.
                    @TargetApi(Build.VERSION_CODES.M)
                    override fun onReceivedError(
                        webview: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(webview, request, error)
                        if (!request.isForMainFrame) {
                            return
                        }

                        if (!isReceivedError) {
                            onWebViewReceivedError(
                                webview,
                                0,
                                null,
                                request.url.toString(),
                                error,
                            )
                        }
                    }
                }
            }

        // A postData extra switches the first load to a POST; otherwise the URL is loaded with
        // GET, and a missing URL extra loads nothing.
        url?.let { url ->
            if (intent.getStringExtra(BUNDLE_KEY_POST_DATA) != null) {
                // The body is the string's UTF-8 bytes, e.g. a=1&b=2 is sent as seven bytes.
                mWebView!!.postUrl(url, (intent.getStringExtra(BUNDLE_KEY_POST_DATA) ?: "").toByteArray())
            } else {
                mWebView!!.loadUrl(url)
            }
        }
    }

    override fun onDestroy() {
        // Clears saved form entries both in this WebView and in the shared WebView database before
        // the activity goes away.
        mWebView!!.clearFormData()
        WebViewDatabase.getInstance(this).clearFormData()
        mIsDestroyed = true

        super.onDestroy()
    }

    override fun onOkDialogPositiveButtonClicked(dialog: DialogOkFragment) {
        // 指定したダイアログだけの処理
        if (dialog.tag != TAG) {
            return
        }

        // Clearing the flag first lets the next error be reported and lets the page show after the
        // next load finishes; back() then leaves the failed page.
        isReceivedError = false
        back()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // 戻るボタン
                back()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

     open fun onNativeError(errorCode: Int, message: String?) {
        // OverRide して使う
    }

    open fun back(): Boolean {
        // Branch order matters: before any page has finished, the activity closes. A running load
        // is stopped rather than navigated back from, and only a finished page walks history.
        if (!mIsFirstPageStarted) {
            finish()
        } else if (mWebView!!.progress < 100) {
            // ロード中ならキャンセルする
            mWebView!!.stopLoading()
        } else if (mWebView!!.canGoBack()) {
            // 1つ前のサイトが履歴にあれば、そこへ移動する
            mWebView!!.goBack()
        } else {
            // これ以上バックできない
            finishByBack()
            // False tells callers the activity was handed to finishByBack instead of navigating
            // inside the WebView.
            return false
        }

        return true
    }

    /**
     * Read once in onCreate when the WebView is configured; subclasses override it to change the
     * cache policy.
     */
    open val cacheMode: Int
        get() = WebSettings.LOAD_CACHE_ELSE_NETWORK

    open fun finishByBack() {
        finish() // 通常は何も出来ないので、activityを終わらせる
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Only the key release is consumed; the press goes on to the default handler, and
        // consuming the release keeps the default back action from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (!isBackEnabled) {
                finish()
            } else {
                back()
            }

            return true // 以降のdispatchを無効化
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Repeats the first load of onCreate with the same URL and optional POST body, e.g. after a
     * connection error.
     */
    fun retry() {
        val url = intent.getStringExtra(BUNDLE_KEY_URL)
        url?.let { url ->
            if (intent.getStringExtra(BUNDLE_KEY_POST_DATA) != null) {
                mWebView!!.postUrl(url, (intent.getStringExtra(BUNDLE_KEY_POST_DATA) ?: "").toByteArray())
            } else {
                mWebView!!.loadUrl(url)
            }
        }
    }

    companion object {
        /**
         * Used as the tag for every error dialog, which is how onOkDialogPositiveButtonClicked
         * recognises its own dialogs.
         */
        val TAG = "AbstractWebViewActivity"

        const val BUNDLE_KEY_URL = "url"

        const val BUNDLE_KEY_POST_DATA = "postData"

        const val BUNDLE_KEY_TITLE = "title"

        @JvmStatic
        fun createIntent(
            context: Context?,
            clazz: Class<*>?,
            url: String?,
            title: String?,
        ): Intent {
            val i = Intent(context, clazz)

            i.putExtra(BUNDLE_KEY_URL, url)
            // Leaving the title extra out lets onWebViewPageFinished use each page's own title.
            if (title != null) {
                i.putExtra(BUNDLE_KEY_TITLE, title)
            }
            return i
        }

        @JvmStatic
        fun createIntentForPost(
            context: Context?,
            clazz: Class<*>?,
            url: String?,
            title: String?,
            postData: String?
        ): Intent {
            val i = Intent(context, clazz)

            i.putExtra(BUNDLE_KEY_URL, url)
            if (title != null) {
                i.putExtra(BUNDLE_KEY_TITLE, title)
            }
            // Without postData the intent behaves like createIntent and the page loads with GET.
            if (postData != null) {
                i.putExtra(BUNDLE_KEY_POST_DATA, postData)
            }
            return i
        }

        /**
         * url parameterでintentにputExtraしている
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            clazz: Class<*>?,
            url: String?,
        ): Intent {
            return createIntent(context, clazz, url, null)
        }
    }
}

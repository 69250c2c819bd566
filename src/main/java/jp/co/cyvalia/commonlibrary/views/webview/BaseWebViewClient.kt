/*
 * Open WebViewClient base class whose SSL error callback only forwards to the default
 * WebViewClient handling; subclasses can override it.
 */
package jp.co.cyvalia.commonlibrary.views.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

open class BaseWebViewClient : WebViewClient() {
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        super.onReceivedSslError(view, handler, error)
    }
}

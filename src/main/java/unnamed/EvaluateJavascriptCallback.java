package unnamed;

import android.webkit.ValueCallback;

import jp.co.cyvalia.viewerlibrary.views.ViewerWebView;

/**
 * Called when the viewer page has run a script: the page has been laid out again, so the host
 * reads its scroll position anew.
 */
public class EvaluateJavascriptCallback implements ValueCallback<String> {

    public final ViewerWebView webView;
    public final int kind;

    public EvaluateJavascriptCallback(ViewerWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        if (webView.listener != null) {
            webView.listener.restoreScrollPosition();
        }
    }
}

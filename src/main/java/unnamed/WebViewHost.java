/*
 * Sets up a WebView with JavaScript, a page client and a progress client, and sends page events
 * and "native:" links to callbacks implemented by the owning activity or fragment. That owner must
 * implement HostCallbacks, and the activity must contain a progress bar with the id progress_bar.
 * The bar is shown when a page starts, follows load progress, and is hidden when the page
 * finishes. A main-frame error sets loadFailed, which keeps the WebView hidden through the next
 * onPageFinished before the flag is cleared.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import jp.co.cyvalia.commonlibrary.views.webview.BaseWebViewClient;

/**
 * Hosts a WebView whose pages call back into the app through "native:" URLs.
 */
public class WebViewHost {

    public WebView webView;
    public HostCallbacks host;
    public ProgressBar progressBar;
    public boolean loadFailed;

    public interface PageEventListener {
        void onPageLoaded();
        void showError(String message);
        void showLoginError(String message);
        void showConnectionError(String message);
    }

    public interface HostCallbacks extends PageEventListener {
        void onAddImage();
        void onImageSelected(String id, boolean top);
    }

    public WebViewHost(Activity activity, WebView webView){
        // The cast throws ClassCastException unless the activity implements HostCallbacks.
        host = (HostCallbacks) activity;
        setupWebView(webView);
        progressBar = activity.findViewById(R.id.progress_bar);
    }

    public WebViewHost(Fragment fragment, WebView webView){
        host = (HostCallbacks) fragment;
        setupWebView(webView);
        // getActivity returns null for a fragment that is not attached, so this constructor must
        // run while the fragment is attached.
        progressBar = fragment.getActivity().findViewById(R.id.progress_bar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView){
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView = webView;

        // Remote debugging of page content is turned on only for debuggable builds, as read from
        // the FLAG_DEBUGGABLE bit. The setting is static, so it applies to every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(
                (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebPageClient());
        this.webView.setWebChromeClient(new ProgressChromeClient());
    }

    public void reload(){
        // Passing true also clears cached files on disk, so the reload fetches fresh resources.
        webView.clearCache(true);
        webView.reload();
    }

    public class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, which matches a ProgressBar left at its default
            // maximum.
            progressBar.setProgress(newProgress);
        }
    }

    public class WebPageClient extends BaseWebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page is shown only if no main-frame error was reported during this load. The
            // host is told the page finished in either case.
            if (!loadFailed){
                view.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
            host.onPageLoaded();
            // The flag is cleared after each finish, so a failure hides only the load it happened
            // in.
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources such as images or scripts are ignored. Only a failed main
            // document hides the view and reports a connection error.
            if (!request.isForMainFrame()){
                return;
            }
            loadFailed = true;
            view.setVisibility(View.GONE);
            host.showConnectionError("サーバに接続できませんでした。");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String urlStr) {
            Uri url = Uri.parse(urlStr);
            String scheme = url.getScheme();
            String message;

            // Returning true for a handled native link stops the WebView from navigating to it.
            // The bar is hidden because no page load follows.
            if (scheme.equals("native")){
                String host;
                progressBar.setVisibility(View.GONE);

                host = url.getHost();
                // requireNonNull throws when the link has no host, as with native:foo. Hosts that
                // match no case fall through to the base client.
                switch (Objects.requireNonNull(host)){
                    case "showError":
                        message = url.getQueryParameter("message");
                        // The qualified field is needed because the local variable host shadows
                        // it.
                        WebViewHost.this.host.showError(message);
                        return true;
                    case "loginError":
                        message = url.getQueryParameter("message");
                        WebViewHost.this.host.showLoginError(message);
                        return true;
                    case "addImage":
                        WebViewHost.this.host.onAddImage();
                        return true;
                    case "selectImage":
                        String storyImageId = url.getQueryParameter("story_image_tag");
                        String usingImage = url.getQueryParameter("using");
                        // The story_image_tag value becomes the id. using=1 gives top true, and
                        // any other value, such as 0, gives false.
                        WebViewHost.this.host.onImageSelected(storyImageId, usingImage.equals("1"));
                        return true;
                }
            }
            // Non-native URLs and unmatched native hosts are left to the base client to decide.
            return super.shouldOverrideUrlLoading(webView, urlStr);
        }
    }
}

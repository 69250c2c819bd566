/*
 * Shows the incentive API's payee info page in a WebView, and lets that page drive the app through
 * links with the native scheme. onCreateView builds the WebView, enables JavaScript, adds a prefix
 * to the user agent and installs a client that checks each navigation. It then starts the first
 * load and returns the same WebView as the fragment's view, also kept in webView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.SupportDialogOkFragment;
import jp.co.cyvalia.commonlibrary.utils.ApiUtils;

/**
 * The incentive tab showing the author's payee page. Its back-to-top command returns to the first
 * page; its error command shows the message.
 */
public class IncentiveWebFragment extends Fragment {
    public static final String TAG = IncentiveWebFragment.class.getSimpleName();
    /**
     * Built once when the class loads; the first load and the back-to-top command both load this
     * exact URL.
     */
    public static final String PAYEE_INFO_URL = ApiUtils.getApiUrl("api/incentive/payeeInfo/");

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // The same user agent prefix as the app's other web pages.
        webView.getSettings().setUserAgentString("CyvaLia" + webView.getSettings().getUserAgentString());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // A URL with any other scheme returns false, so the WebView loads it itself as
                // ordinary navigation.
                if (!"native".equals(uri.getScheme())) {
                    return false;
                }
                if ("backToIncentiveTop".equals(uri.getHost())) {
                    // The history is cleared first, so back navigation in the WebView no longer
                    // holds the pages visited before the return.
                    view.clearHistory();
                    view.loadUrl(PAYEE_INFO_URL);
                } else if ("showErrorWithBackToIncentiveTop".equals(uri.getHost())) {
                    SupportDialogOkFragment.newInstance("", uri.getQuery(), false).show(getParentFragmentManager(), TAG);
                }
                // Every native URL is consumed here; one with an unknown host does nothing and is
                // not loaded.
                return true;
            }
        });
        webView.loadUrl(PAYEE_INFO_URL);
        return webView;
    }
}

/*
 * Shows a remote document by loading it through an online document viewer inside the WebView. The
 * raw document URL is kept in the "documentUrl" extra. If the viewer reports file-not-found or
 * host-lookup errors, or the finished page's title lacks the document's file extension, the
 * WebView is hidden and the raw URL is opened in an external app. http and https links clicked
 * inside the viewer are also handed to external apps.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity;
import jp.co.cyvalia.commonlibrary.databinding.ActivitySimpleWebViewBinding;
import jp.co.cyvalia.commonlibrary.views.ShadowViewCreator;
import jp.co.cyvalia.novel_manage.R;

import unnamed.ActivityResultDispatcher;

public class DocumentWebViewActivity extends AbstractWebViewActivity {
    public static final int DEFAULT_CODE = 0;

    public ActivitySimpleWebViewBinding binding;
    public final ActivityResultLauncher<Intent> viewerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultDispatcher(this));

    /**
     * The given URL is appended to the viewer URL for the WebView to load, and is also stored
     * unchanged under "documentUrl" for the extension check and the external fallback.
     */
    public static Intent createIntent(final Context context, final String url) {
        String helperUrl = "https://docs.google.com/gview?embedded=true&url=" + url;
        Intent intent = AbstractWebViewActivity.createIntent(context, DocumentWebViewActivity.class, helperUrl);
        intent.putExtra("documentUrl", url);
        return intent;
    }

    @Override
    public ProgressBar instantiateProgressBar() {
        return binding.progressbar.progressbar;
    }

    @Override
    public WebView instantiateWebView() {
        return binding.webview;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShadowViewCreator.layerShadow(this, (WebView) findViewById(R.id.webview));
    }

    @Override
    public Toolbar instantiateToolbar() {
        return binding.toolbar;
    }

    @Override
    public View instantiateLayout() {
        // The other instantiate methods return views from this binding, so they rely on this
        // method having run first.
        binding = ActivitySimpleWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean shouldWebViewOverrideUrlLoading(final WebView view, final String url) {
        boolean shouldLoadInWebView = super.shouldWebViewOverrideUrlLoading(view, url);

        // For http and https links the result is forced to false and the link goes to an external
        // app through ACTION_VIEW. Other schemes keep the base class's result.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme.equals("http") || scheme.equals("https")) {
            shouldLoadInWebView = false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                view.getContext().startActivity(intent);
            } catch (RuntimeException e) {
                // When no app can view the link, it is dropped and the WebView does not load it.
            }
        }

        return shouldLoadInWebView;
    }

    @Override
    public void onWebViewReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl, final WebResourceError error) {
        // The decision uses the code inside the WebResourceError, not the errorCode parameter.
        // Only file-not-found and host-lookup errors switch to the external viewer; every other
        // error goes to the base handling.
        int errorCodeFromError = error.getErrorCode();
        if (errorCodeFromError == WebViewClient.ERROR_FILE_NOT_FOUND
                || errorCodeFromError == WebViewClient.ERROR_HOST_LOOKUP) {
            view.setVisibility(View.INVISIBLE);
            openInExternalViewer();
        } else {
            super.onWebViewReceivedError(view, errorCode, description, failingUrl, error);
        }
    }

    @Override
    public void onWebViewPageFinished(final WebView view, final String url) {
        super.onWebViewPageFinished(view, url);
        // For example, a documentUrl ending in "report.pdf" gives the extension "pdf". If the
        // loaded page's title does not contain "pdf", the viewer did not render the file, so the
        // title is cleared and the external app takes over.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(getIntent().getStringExtra("documentUrl"));
        if (view.getTitle() != null && !view.getTitle().contains(fileExtension)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
            view.setVisibility(View.INVISIBLE);
            openInExternalViewer();
        }
    }

    /**
     * Always uses the raw document URL, never the viewer URL; the result is passed to
     * ActivityResultDispatcher.
     */
    public final void openInExternalViewer() {
        String url = getIntent().getStringExtra("documentUrl");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        viewerLauncher.launch(intent);
    }
}

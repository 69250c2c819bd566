/*
 * Hosts a web form in a WebView from the simple web view layout. A confirmation message from the
 * intent is handed to a MessageDialogFragment that wraps the WebView. Page start and finish
 * callbacks keep pageFinished up to date, and it blocks touches while the progress bar shows a
 * load. PDF links open in DocumentWebViewActivity, and links to another host go to an external
 * viewer. Back closes the activity while pageLoaded is false and otherwise hands off to the
 * fragment's goBack.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import jp.co.cyvalia.commonlibrary.activities.AbstractWebViewActivity;
import jp.co.cyvalia.commonlibrary.databinding.ActivitySimpleWebViewBinding;

import unnamed.MessageDialogFragment;

public class RequestWebViewActivity extends AbstractWebViewActivity {

    public ActivitySimpleWebViewBinding binding;
    /**
     * This class never sets it; subclasses such as PublicationWebViewActivity do, and finishByBack
     * reads it.
     */
    public boolean pageLoaded = false;
    /**
     * True when no load is in progress. It starts true so touches work before the first page
     * starts.
     */
    public boolean pageFinished = true;

    /**
     * The message is asked before the form is left. (Named apart from AbstractWebViewActivity's
     * createIntent with the same parameters, whose static method Java can't hide.)
     */
    public static Intent createConfirmationIntent(Context context, Class<?> cls, String url, String message) {
        // The base intent carries the URL; onCreate reads the message back under the same extra
        // key.
        Intent intent = AbstractWebViewActivity.createIntent(context, cls, url, null);
        intent.putExtra("bundle_key_confirmation_message", message);
        return intent;
    }

    @Override
    public View instantiateLayout() {
        binding = ActivitySimpleWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String message = getIntent().getStringExtra("bundle_key_confirmation_message");
        binding.webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                // Touches are consumed while a page is still loading
                return !pageFinished;
            }
        });

        // After recreation the fragment manager may restore an old MessageDialogFragment. It is
        // removed in the same transaction that adds a new one bound to the current WebView, so
        // only one fragment holds the tag.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        android.app.Fragment restored = getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        if (restored instanceof MessageDialogFragment) {
            transaction.remove(restored);
        }
        transaction.add(
                MessageDialogFragment.createWithMessage(message, binding.webview), MessageDialogFragment.TAG);
        transaction.commit();
        // The removed fragment's onDestroy clears sDialogShown, so it runs before the flag is set.
        getFragmentManager().executePendingTransactions();
        MessageDialogFragment.sDialogShown = true;
    }

    @Override
    public void manipWebSetting(WebSettings settings) {
        // Scales text up 20% from the zoom the settings already hold, e.g. the default 100 becomes
        // 120. The int cast truncates the float product.
        settings.setTextZoom((int) (settings.getTextZoom() * 1.2F));
    }

    @Override
    public WebView instantiateWebView() {
        return binding.webview;
    }

    @Override
    public Toolbar instantiateToolbar() {
        return binding.toolbar;
    }

    @Override
    public ProgressBar instantiateProgressBar() {
        return binding.progressbar.progressbar;
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        super.onWebViewPageFinished(view, url);
        pageFinished = true;
    }

    @Override
    public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
        super.onWebViewPageStarted(view, url, favicon);
        // pageFinished is cleared only when the progress bar is visible, so loads that don't show
        // the bar leave touches enabled.
        if (binding.progressbar.progressbar.getVisibility() == View.VISIBLE) {
            this.pageFinished = false;
        }
    }

    @Override
    public boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
        boolean ret = super.shouldWebViewOverrideUrlLoading(view, url);

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Non-web schemes, such as the native links a subclass handles, keep the parent's decision
        // unchanged.
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return ret;
        }

        String host = uri.getHost();
        String currentHost = Uri.parse(view.getUrl()).getHost();

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // The PDF check comes before the host check, so a PDF on any host opens in
        // DocumentWebViewActivity instead of this WebView.
        if (extension.equals("pdf")) {
            view.stopLoading();
            Intent intent = DocumentWebViewActivity.createIntent(RequestWebViewActivity.this, url);
            startActivity(intent);
            return false;
        }
        // Links to a host other than the page now shown go to whatever app handles ACTION_VIEW.
        // Same-host links follow the parent's result.
        if (!host.equals(currentHost)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (RuntimeException e) {
                // When no app can view the link, it is dropped and the WebView does not load it.
            }
            return false;
        } else {
            return ret;
        }
    }

    @Override
    public void finishByBack() {
        // While pageLoaded is false, back simply closes the screen. Otherwise the fragment added
        // under MessageDialogFragment.TAG in onCreate handles it, and the cast assumes the lookup
        // finds it.
        if (!pageLoaded) {
            finish();
        } else {
            MessageDialogFragment fragment = (MessageDialogFragment) getFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
            fragment.goBack();
        }
    }
}

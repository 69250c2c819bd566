/*
 * Concrete web view screen that gives AbstractWebViewActivity its layout and the toolbar, WebView
 * and progress bar inside it. The createIntent overloads pass this class, the URL and an optional
 * title to the base factory.
 */
package jp.co.cyvalia.commonlibrary.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import jp.co.cyvalia.commonlibrary.R;

public class SimpleWebViewActivity extends AbstractWebViewActivity {

    public static Intent createIntent(Context context, String url) {
        return createIntent(context, SimpleWebViewActivity.class, url);
    }

    public static Intent createIntent(Context context, String url, String title) {
        return createIntent(context, SimpleWebViewActivity.class, url, title);
    }

    @Override
    public View instantiateLayout() {
        // Inflated without a parent. The find methods below only succeed once this view has become
        // the activity's content.
        return View.inflate(this, R.layout.activity_simple_web_view, null);
    }

    @Override
    public Toolbar instantiateToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public WebView instantiateWebView() {
        return (WebView) findViewById(R.id.webview);
    }

    @Override
    public ProgressBar instantiateProgressBar() {
        return (ProgressBar) findViewById(R.id.progressbar);
    }
}

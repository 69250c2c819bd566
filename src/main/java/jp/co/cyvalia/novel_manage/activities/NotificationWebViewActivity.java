/*
 * Web view that reports back to the activity that opened it. When a page finishes loading without
 * an error, it returns RESULT_OK together with the "position" extra from the launching intent, or
 * -1 if the intent has none. When loading fails, it sets RESULT_CANCELED instead.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import jp.co.cyvalia.commonlibrary.activities.SimpleWebViewActivity;

public class NotificationWebViewActivity extends SimpleWebViewActivity {

    public static final int REQUEST_NONE = 0;

    @Override
    public void onWebViewPageFinished(final WebView view, final String url) {
        super.onWebViewPageFinished(view, url);
        if (!isReceivedError()) {
            final int position = getIntent().getIntExtra("position", -1);
            final Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onWebViewReceivedError(final WebView view, final int errorCode, final String description,
            final String failingUrl, final WebResourceError error) {
        super.onWebViewReceivedError(view, errorCode, description, failingUrl, error);
        setResult(RESULT_CANCELED);
    }

}

/*
 * Web screen for incentive pages that treats "native" scheme URLs as commands instead of pages.
 * backToIncentiveTop finishes with RESULT_FIRST_USER. showErrorWithBackToIncentiveTop shows an OK
 * dialog whose button finishes the screen the same way. enableConfirmation sets
 * MessageDialogFragment's static flag. Releasing the back key while back is disabled also finishes
 * with RESULT_FIRST_USER.
 */
package jp.co.cyvalia.novel_manage.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.novel_manage.R;

import unnamed.MessageDialogFragment;

public class IncentiveWebViewActivity extends RequestWebViewActivity {
    public static final int DEFAULT_CODE = 0;

    public static Intent createIntent(final Context context, final String url) {
        String title = ResourcesUtils.getString(context, R.string.title_activity_incentive_web_view);
        return RequestWebViewActivity.createConfirmationIntent(context, IncentiveWebViewActivity.class, url, title);
    }

    @Override
    public boolean shouldWebViewOverrideUrlLoading(final WebView view, final String url) {
        boolean shouldLoadInWebView = super.shouldWebViewOverrideUrlLoading(view, url);

        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        // Every native URL is kept out of the WebView, including one whose host matches no case,
        // which is simply ignored.
        if (scheme.equals("native")) {
            shouldLoadInWebView = false;
            final String host = uri.getHost();
            switch (host) {
                case "backToIncentiveTop":
                    setResult(RESULT_FIRST_USER);
                    finish();
                    break;
                case "showErrorWithBackToIncentiveTop":
                    DialogOkFragment.newInstance("", uri.getQuery(), true)
                            .show(getFragmentManager(), "IncentiveWebViewActivity");
                    break;
                case "enableConfirmation":
                    // Leaving the page now asks first (MessageDialogFragment's confirmation).
                    MessageDialogFragment.sDialogShown = true;
                    break;
            }
        }

        return shouldLoadInWebView;
    }

    @Override
    public void onOkDialogPositiveButtonClicked(final DialogOkFragment dialogFragment) {
        super.onOkDialogPositiveButtonClicked(dialogFragment);
        // Other OK dialogs get only the base handling; just the error dialog shown above closes
        // the screen.
        if (!dialogFragment.getTag().equals("IncentiveWebViewActivity")) {
            return;
        }
        setResult(RESULT_FIRST_USER);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        // Only ACTION_UP is acted on, so a single press finishes the screen once rather than on
        // both key down and key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!isBackEnabled()) {
                setResult(RESULT_FIRST_USER);
                finish();
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}

package jp.co.cyvalia.novel_manage.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import jp.co.cyvalia.commonlibrary.fragments.dialogs.DialogOkFragment;

public class PublicationWebViewActivity extends RequestWebViewActivity {

    private static final String TAG = "PublicationWebViewActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onOkDialogPositiveButtonClicked(DialogOkFragment fragment) {
        super.onOkDialogPositiveButtonClicked(fragment);
        // Only the dialog shown under TAG by the native link below leads to login. Dialogs under
        // other tags stop after the parent's handling.
        if (!fragment.getTag().equals(TAG)) {
            return;
        }

        Intent intent = NovelManageLoginActivity.createStartFromLoginControllerIntent(PublicationWebViewActivity.this);
        startActivity(intent);
        finish();
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        super.onWebViewPageFinished(view, url);

        // pageLoaded reflects only the latest page. An error page sets it false, so back then
        // closes the activity instead of going back through the dialog fragment.
        if (isReceivedError()) {
            pageLoaded = false;
        } else {
            pageLoaded = true;
        }
    }

    @Override
    public boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
        boolean ret = super.shouldWebViewOverrideUrlLoading(view, url);

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        if (!scheme.equals("native")) {
            return ret;
        } else {
            ret = false;
        }

        String host = uri.getHost();
        switch (host) {
            case "backToPUblishEntryTopWithLogin": {
                String query = uri.getQuery();

                DialogOkFragment dialogFragment =
                        DialogOkFragment.newInstance(
                                "",
                                query,
                                true);
                dialogFragment.show(
                        getFragmentManager(), TAG);
                break;
            }
        }
        return ret;
    }

}

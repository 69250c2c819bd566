package unnamed;

import android.view.View;

import java.io.File;

import jp.co.cyvalia.viewerlibrary.activities.BaseNovelsViewerActivity;
import jp.co.cyvalia.viewerlibrary.views.ViewerWebView;

/**
 * Loads the given HTML file into the viewer web view, passing display settings and margins as
 * query parameters.
 */
public class HtmlLoadRunnable implements Runnable {

    public final BaseNovelsViewerActivity activity;
    public final File file;

    public HtmlLoadRunnable(final BaseNovelsViewerActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        // The margins are read when the runnable runs, so the page gets the viewer's current
        // insets.
        final int marginStart = this.activity.binding.webViewContainer.getMarginStart();
        final int marginEnd = this.activity.binding.webViewContainer.getMarginEnd();
        this.activity.binding.overlayLayout.setVisibility(View.VISIBLE);
        final ViewerWebView webView = this.activity.binding.webViewContainer.getWebView();
        final File htmlFile = this.file;
        final int contentBlockId = this.activity.contentBlockId;
        // Passing false keeps files cached on disk and clears only the in-memory cache.
        webView.clearCache(false);
        final String path = htmlFile.getPath();
        // lineHeight is an index into LineSpaceUtils.lineSpaceValues() and must be within its range.
        // The key is spelled linespase, and renaming it changes the query the page receives.
        final ViewerSettings settingsBean = webView.settingsBean;
        // The viewer page reads its display settings from the query string
        webView.loadUrl("file:///" + path + "?layout=" + settingsBean.textMargin + "&fontsize=" + settingsBean.getFontSizeValue() + "&linespase="
                + LineSpaceUtils.getValue(LineSpaceUtils.lineSpaceValues()[settingsBean.lineHeight])
                + "&font=" + settingsBean.pageHeight + "&color=" + settingsBean.pageWidth + "&offset=" + settingsBean.getFloatValue(contentBlockId) + "&marginStart=" + marginStart
                + "&marginEnd=" + marginEnd);
    }
}

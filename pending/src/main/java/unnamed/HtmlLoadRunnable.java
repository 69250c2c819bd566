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
        final int marginStart = this.activity.binding.viewerLayout.getMarginStart();
        final int marginEnd = this.activity.binding.viewerLayout.getMarginEnd();
        this.activity.binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        final ViewerWebView webView = this.activity.binding.viewerLayout.getWebView();
        final File htmlFile = this.file;
        final int contentBlockId = this.activity.contentBlockId;
        // Passing false keeps files cached on disk and clears only the in-memory cache.
        webView.clearCache(false);
        final String path = htmlFile.getPath();
        // lineSpace is an index into LineSpaces.lineSpaceValues() and must be within its range.
        // The key is spelled linespase, and renaming it changes the query the page receives.
        final ViewerSettingsBean settingsBean = webView.settingsBean;
        // The viewer page reads its display settings from the query string
        webView.loadUrl("file:///" + path + "?layout=" + settingsBean.layout + "&fontsize=" + settingsBean.getFontSize() + "&linespase="
                + LineSpaces.toQueryValue(LineSpaces.lineSpaceValues()[settingsBean.lineSpace])
                + "&font=" + settingsBean.font + "&color=" + settingsBean.color + "&offset=" + settingsBean.getOffset(contentBlockId) + "&marginStart=" + marginStart
                + "&marginEnd=" + marginEnd);
    }
}

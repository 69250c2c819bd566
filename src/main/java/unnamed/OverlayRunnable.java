package unnamed;

import jp.co.cyvalia.viewerlibrary.activities.BaseNovelsViewerActivity;

/**
 * Applies the font size a pinch chose to the page shown.
 */
public class OverlayRunnable implements Runnable {

    public final BaseNovelsViewerActivity activity;
    public final int fontSizeIndex;

    public OverlayRunnable(BaseNovelsViewerActivity activity, int fontSizeIndex) {
        this.activity = activity;
        this.fontSizeIndex = fontSizeIndex;
    }

    @Override
    public void run() {
        activity.onSettingChanged(activity.binding.webViewContainer.getWebView().settingsBean);
    }
}

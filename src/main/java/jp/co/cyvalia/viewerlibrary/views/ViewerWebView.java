/*
 * A WebView for an episode that loads its ViewerSettings from SettingsStore when built and uses
 * them for pinch resizing. A pinch multiplies the scale factors of one gesture and, at its end,
 * asks the listener for the font size index one step up or down. The index is only proposed and
 * checked against the resource limits; this class does not store it. The nested client reports a
 * finished page to the listener so it can restore the scroll position.
 */
package jp.co.cyvalia.viewerlibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;
import jp.co.cyvalia.viewerlibrary.R;
import unnamed.SettingsStore;
import unnamed.ViewerSettings;

/**
 * The web view an episode is shown in. It holds the display settings the page is loaded with, and
 * when resizing by pinch is on, a pinch steps the font size up or down by one.
 */
public class ViewerWebView extends WebView {

    public ViewerSettings settingsBean;
    public WebViewEventListener listener;
    private final ScaleGestureDetector scaleDetector;

    public interface WebViewEventListener {
        /** The page has loaded and laid out. */
        void restoreScrollPosition();

        /** A pinch chose another font size index. */
        void onTextSizeChanged(int fontSizeIndex);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ViewerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsBean = SettingsStore.load(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new ViewerWebViewClient());
        // The gesture's scale is kept in the listener: reset to 1 at the start and multiplied on
        // each step.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private float scale;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Only the direction counts: steps of 1.1 and 1.2 give 1.32, so index 3 becomes 4;
                // any total of 1 or less steps down.
                int index = settingsBean.fontSizeIndex + (scale > 1f ? 1 : -1);
                // An index outside text_size_lower_limit..text_size_upper_limit is dropped and the
                // listener hears nothing.
                if (index < ResourcesUtils.getInt(getContext(), R.integer.text_size_lower_limit)
                        || index > ResourcesUtils.getInt(getContext(), R.integer.text_size_upper_limit)) {
                    return;
                }
                if (listener != null) {
                    listener.onTextSizeChanged(index);
                }
            }
        });
    }

    public ViewerSettings getSettingsBean() {
        return settingsBean;
    }

    public void setWebViewEventListener(WebViewEventListener listener) {
        this.listener = listener;
    }

    /** How far the page scrolls sideways. */
    public int getScrollRangeX() {
        // The scrollable width beyond the view, never negative: a page 3000 px wide in a 1080 px
        // view gives 1920; a narrower page gives 0.
        return Math.max(0, computeHorizontalScrollRange() - getWidth());
    }

    /** How far the page scrolls down. */
    public int getScrollRangeY() {
        return Math.max(0, computeVerticalScrollRange() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pinch gestures are handled only while settingsBean.darkMode is true; normal touch
        // handling runs either way.
        if (settingsBean.darkMode) {
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public static class ViewerWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The cast means this client works only when set on a ViewerWebView.
            finishPageLoad(this, view, url, (ViewerWebView) view);
        }

        public static void finishPageLoad(ViewerWebViewClient client, WebView view, String url, ViewerWebView webView) {
            if (webView.listener != null) {
                webView.listener.restoreScrollPosition();
            }
        }
    }
}

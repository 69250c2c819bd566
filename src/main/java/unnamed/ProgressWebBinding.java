/*
 * Base data-binding class for a web view screen, holding a toolbar, a container frame, the web
 * view and included bindings for a masked progress bar and a retry button. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores the views and
 * child bindings it is given; a subclass supplies them already found.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.databinding.ItemRetryButtonBinding;
import jp.co.cyvalia.commonlibrary.databinding.ProgressBarMaskedBinding;

public abstract class ProgressWebBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBarMaskedBinding progressBarMasked;
    @NonNull
    public final ItemRetryButtonBinding retryButton;
    @NonNull
    public final WebView webView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    public ProgressWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress,
                              ProgressBarMaskedBinding progressBarMasked, ItemRetryButtonBinding retryButton,
                              WebView webView, Toolbar toolbar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarMasked = progressBarMasked;
        this.retryButton = retryButton;
        this.webView = webView;
        this.toolbar = toolbar;
        this.container = container;
    }
}

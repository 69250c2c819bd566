/*
 * Runnable that calls one of two static ContentLoadingProgressBar helpers on the stored bar,
 * picked by mode. Mode 0 calls a, and every other mode value calls b.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ContentLoadingProgressBar.a(this.progressBar);
                break;
            // Any mode other than 0, negatives included, lands here.
            default:
                ContentLoadingProgressBar.b(this.progressBar);
                break;
        }
    }
}

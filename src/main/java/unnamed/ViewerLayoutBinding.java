/*
 * Data-binding class that exposes the viewer screen's views as final fields. These are the header,
 * footer, progress, toolbar, page navigation and bottom layouts, the title and page-number texts,
 * the bookmark, menu, previous and next images, and the ViewerWebView. The constructor receives
 * them after the base binding arguments and stores each in one field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.viewerlibrary.views.ViewerWebView;

public abstract class ViewerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final LinearLayout pageNavLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView pageNumberText;
    @NonNull
    public final ImageView bookmarkIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView prevImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final ViewerWebView webView;

    /**
     * The parameter order differs from the field declaration order, so when adding or reordering
     * views, match each parameter to its field by the assignments below. All thirteen fields are
     * final, so each must be assigned exactly once here.
     */
    public ViewerLayoutBinding(Object obj, View view, int i, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LinearLayout reviewerLayout, ImageView imageView,
                               ImageView imageReadingPrev, TextView textPageIndicator, LinearLayout linearLayoutBookmark, ImageView iconBookmark, ImageView imageView2,
                               TextView textTitle, ViewerWebView viewerWebView, RelativeLayout relativeLayout3, LinearLayout layoutToolbar) {

        super(obj, view, i);
        this.headerLayout = relativeLayout;
        this.footerLayout = relativeLayout2;
        this.pageNavLayout = reviewerLayout;
        this.prevImage = imageView;
        this.nextImage = imageReadingPrev;
        this.pageNumberText = textPageIndicator;
        this.bottomLayout = linearLayoutBookmark;
        this.bookmarkIcon = iconBookmark;
        this.menuIcon = imageView2;
        this.titleText = textTitle;
        this.webView = viewerWebView;
        this.progressLayout = relativeLayout3;
        this.toolbarLayout = layoutToolbar;
    }
}

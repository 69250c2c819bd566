/*
 * Data-binding class for a viewer footer that holds a layout, a page-number text and previous and
 * next images, each stored from the constructor in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewerFooterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView pageNumberText;
    @NonNull
    public final ImageView prevImage;
    @NonNull
    public final ImageView nextImage;

    /**
     * The four views follow the base binding arguments in signature order and are kept as given.
     */
    public ViewerFooterBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView txtPageIndicator, ImageView imageReadingPrev, ImageView imageReadingNext) {
        super(obj, view, i);
        this.footerLayout = linearLayout;
        this.pageNumberText = txtPageIndicator;
        this.prevImage = imageReadingPrev;
        this.nextImage = imageReadingNext;
    }
}

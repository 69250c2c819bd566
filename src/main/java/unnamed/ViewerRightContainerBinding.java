/*
 * Holds the footer's views as fields, each filled once by the constructor from the views a
 * subclass has found in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of novels_viewer_footer: the previous and next episode buttons with their arrows and
 * labels, and the seek bar between them.
 */
public abstract class ViewerRightContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout moveNextBlockBtn;

    @NonNull
    public final LinearLayout movePrevBlockBtn;

    @NonNull
    public final ImageView nextArrowImage;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ImageView prevArrowImage;

    @NonNull
    public final TextView prevText;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Parameters of the same type (three LinearLayouts, two ImageViews, two TextViews) are told
     * apart only by position, so a subclass must pass the views in exactly this order or fields
     * get the wrong views. _localFieldCount goes to ViewDataBinding as the number of fields it may
     * observe.
     */
    public ViewerRightContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footerLayout
        , LinearLayout moveNextBlockBtn
        , LinearLayout movePrevBlockBtn
        , ImageView nextArrowImage
        , TextView nextText
        , ImageView prevArrowImage
        , TextView prevText
        , SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.moveNextBlockBtn = moveNextBlockBtn;
        this.movePrevBlockBtn = movePrevBlockBtn;
        this.nextArrowImage = nextArrowImage;
        this.nextText = nextText;
        this.prevArrowImage = prevArrowImage;
        this.prevText = prevText;
        this.seekBar = seekBar;
    }
}

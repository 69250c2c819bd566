/*
 * Data-binding base class that exposes a card layout's views as final fields: two frame layouts,
 * three image views and three text views. The first three constructor arguments go to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public CardBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView,
                       TextView textView, ImageView imageView2, ImageView imageView3,
                       ImageView imageView4, FrameLayout frameLayout3,
                       TextView textView2, TextView textView3, View view2, View view3, View view4) {
        super(obj, view, i);
        // Same-typed parameters can be swapped without a compile error, so callers must keep this
        // order: frameLayout feeds frameContainer, imageView feeds thumbnail, and textView feeds
        // titleText.
        this.frameContainer = frameLayout;
        this.thumbnail = imageView;
        this.titleText = textView;
        this.iconView = imageView2;
        this.badgeView = imageView3;
        this.overlayFrame = frameLayout3;
        this.subtitleText = textView2;
        this.dateText = textView3;
    }
}

/*
 * Data-binding base class that keeps the two views of a banner layout, an AppBannerImageView and
 * its enclosing LinearLayout. The first three constructor arguments go to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvalia.commonlibrary.views.AppBannerImageView;

public abstract class BannerBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final AppBannerImageView banner;

    @NonNull
    public final LinearLayout container;

    public BannerBinding(Object obj, View view, int i, AppBannerImageView appBannerImageView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.banner = appBannerImageView;
        this.container = linearLayout;
    }
}

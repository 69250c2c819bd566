package unnamed;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Settings for drawing thumbnails.
 */
public final class ThumbnailConfig {

    private ThumbnailConfig() {
    }

    /**
     * How an image is scaled into its bounds; FocusPointDrawable draws with it.
     */
    public interface ImageOptions extends ScalingUtils.ScaleType {
    }
}

package unnamed;

/**
 * How an image is scaled into its bounds. DrawableBuilder starts its drawables with
 * ImageOptionsDefault and the image itself with ImageOptionsAlt.
 */
public final class ImageScaling {

    private ImageScaling() {
    }

    /**
     * A way to scale an image.
     */
    public interface ImageOptions {
        /**
         * No way of scaling is given.
         */
        int UNSPECIFIED = -1;
    }

    /**
     * The default way, shared through INSTANCE.
     */
    public static final class ImageOptionsDefault implements ImageOptions {
        public static final ImageOptionsDefault INSTANCE = new ImageOptionsDefault();

        private ImageOptionsDefault() {
        }
    }

    /**
     * The other way, used for the image itself, shared through INSTANCE.
     */
    public static final class ImageOptionsAlt implements ImageOptions {
        public static final ImageOptionsAlt INSTANCE = new ImageOptionsAlt();

        private ImageOptionsAlt() {
        }
    }
}

package unnamed;

/**
 * The viewer's font sizes, smallest first; ViewerSettings.fontSizeIndex picks one, within the
 * integers text_size_lower_limit and text_size_upper_limit.
 */
public final class EnumSupport {

    public enum FontSize {
        XX_SMALL(12), X_SMALL(14), SMALL(16), MEDIUM(18), LARGE(20), X_LARGE(24), XX_LARGE(28);

        final int size;

        FontSize(int size) {
            this.size = size;
        }
    }

    private EnumSupport() {}

    public static FontSize[] fontSizeValues() {
        return FontSize.values();
    }

    /** The size the viewer page sets its text in. */
    public static int fontSizeValue(FontSize fontSize) {
        return fontSize.size;
    }
}

package unnamed;

/**
 * The viewer's line spacings, narrowest first; ViewerSettings.lineHeight picks one, within the
 * integers line_spacing_loewer_limit and line_spacing_upper_limit.
 */
public final class LineSpaceUtils {

    public enum LineSpace {
        NARROWEST("1.2"), NARROW("1.5"), NORMAL("1.8"), WIDE("2.1"), WIDEST("2.4");

        final String value;

        LineSpace(String value) {
            this.value = value;
        }
    }

    private LineSpaceUtils() {}

    public static LineSpace[] lineSpaceValues() {
        return LineSpace.values();
    }

    /** The line height the viewer page sets, in lines. */
    public static String getValue(LineSpace lineSpace) {
        return lineSpace.value;
    }
}

package unnamed;

/**
 * Finishes strings: appends the given parts and returns the text.
 */
public final class StringHelper {

    /**
     * Appends value and end to the builder and returns its text.
     */
    public static String concat(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String format(StringBuilder builder, String value, String end) {
        return concat(builder, value, end);
    }

    public static String concat(String start, int value) {
        return start + value;
    }
}

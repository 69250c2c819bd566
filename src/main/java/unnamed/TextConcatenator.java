package unnamed;

public final class TextConcatenator {

    /**
     * Appends each part to the builder in order and returns the whole text.
     */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

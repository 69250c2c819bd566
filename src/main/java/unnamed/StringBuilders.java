package unnamed;

public final class StringBuilders {

    /**
     * A builder that starts with the given text, ready for more appends.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}

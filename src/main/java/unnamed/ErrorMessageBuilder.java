package unnamed;

/**
 * Builds the messages of the binding mappers' errors: the message followed by the value it
 * reports, e.g. the tag that was received.
 */
public final class ErrorMessageBuilder {
    public static String build(String message, Object value) {
        return message + value;
    }

    public static String concat(String message, Object value) {
        return build(message, value);
    }

    private ErrorMessageBuilder() {}
}

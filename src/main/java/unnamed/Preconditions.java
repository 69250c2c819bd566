package unnamed;

public class Preconditions {

    /**
     * Throws an IllegalArgumentException with the message when the expression is false.
     */
    public static void checkArgumentWithMessage(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}

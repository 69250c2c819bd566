/*
 * Adds i to the length of str's text form; null becomes "null", so addLength(null, 2) returns 6.
 */
package unnamed;

public final class StringUtils2 {
    public static int addLength(String str, int i) {
        return String.valueOf(str).length() + i;
    }
}

/*
 * Joins three strings in order; format and concat give the same result, and a null piece appears
 * as "null".
 */
package unnamed;

public final class EnclosureFormatter {

    /**
     * Encloses text: ("(", "a", ")") gives "(a)".
     */
    public static String format(String open, String text, String close) {
        return open + text + close;
    }

    public static String concat(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }
}

/*
 * Joins two strings and two ints left to right, so ("a", 1, "b", 2) gives "a1b2".
 */
package unnamed;

public final class StringConcatWithInt {

    public static String concat(String str1, int number1, String str2, int number2) {
        return str1 + number1 + str2 + number2;
    }
}

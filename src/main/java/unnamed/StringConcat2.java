/*
 * Returns a new StringBuilder holding the two strings joined; a null string appends as "null".
 */
package unnamed;

public final class StringConcat2 {

    public static StringBuilder concat(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }
}

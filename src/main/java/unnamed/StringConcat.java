package unnamed;

/**
 * Appends three strings to a new StringBuilder and returns it for more appends; a null argument
 * becomes the text null.
 */
public final class StringConcat
{
    public static StringBuilder concatenate(final String s, final String s2, final String s3) {
        return new StringBuilder().append(s).append(s2).append(s3);
    }
}

/*
 * Appends three strings to the caller's builder, then logs its whole contents, earlier text
 * included, as a warning tagged with the fourth string.
 */
package unnamed;

import android.util.Log;

public final class WarningLogger
{
    public static void appendAndLogWarning(final StringBuilder sb, final String s, final String s2, final String s3, final String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        Log.w(s4, sb.toString());
    }
}

package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A range of bytes, from and to both included; to is Integer.MAX_VALUE when the range runs to the
 * end.
 */
public class ByteRange {
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");

    public final int from;
    public final int to;

    public ByteRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Reads a Content-Range header such as "bytes 0-99/200". A null header gives null; a header
     * in another form fails with IllegalArgumentException.
     */
    public static ByteRange parse(String contentRange) {
        if (contentRange == null) {
            return null;
        }
        Matcher matcher = CONTENT_RANGE.matcher(contentRange.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid Content-Range header value: \"" + contentRange + "\"");
        }
        try {
            int from = Integer.parseInt(matcher.group(1));
            int to = Integer.parseInt(matcher.group(2));
            if (to < from) {
                throw new IllegalArgumentException("Invalid Content-Range header value: \"" + contentRange + "\"");
            }
            return new ByteRange(from, to);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid Content-Range header value: \"" + contentRange + "\"", e);
        }
    }
}

package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads up to length bytes into buffer at offset, going on until that many have come or the
     * stream ends; returns how many were read.
     */
    public static int read(InputStream is, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int count = is.read(buffer, offset + total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        return total;
    }
}

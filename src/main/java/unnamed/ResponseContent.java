package unnamed;

import okio.BufferedSource;

/**
 * The body of a network response.
 */
public interface ResponseContent {

    /**
     * The length in bytes, or a negative number when it is not known.
     */
    long length();

    BufferedSource source();

    void close();
}

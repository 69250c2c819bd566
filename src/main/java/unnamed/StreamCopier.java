package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies everything from an input stream to an output stream.
 */
public interface StreamCopier {
    void copy(InputStream from, OutputStream to) throws IOException;
}

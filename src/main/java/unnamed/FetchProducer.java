package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Produces fetched content for the image pipeline.
 */
public interface FetchProducer {

    /**
     * Receives the body stream of a response with its length.
     */
    interface FetchCallback {

        void onResponse(InputStream inputStream, int length) throws IOException;
    }
}

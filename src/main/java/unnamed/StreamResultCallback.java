package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Receives a downloaded stream with its length (-1 when unknown), or the failure.
 */
public interface StreamResultCallback {

    void onResponse(InputStream inputStream, int length) throws IOException;

    void onFailure(Throwable throwable);
}

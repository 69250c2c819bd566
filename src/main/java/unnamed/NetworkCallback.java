package unnamed;

import java.io.IOException;

/**
 * Receives the response to a network call, or its failure.
 */
public interface NetworkCallback {

    void onResponse(Cancellable call, NetworkResponse2 response);

    void onFailure(Cancellable call, IOException e);
}

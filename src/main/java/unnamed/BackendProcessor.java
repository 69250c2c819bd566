/*
 * Transforms LogEvent2 events and turns a BackendRequest into a BackendResponse.
 */
package unnamed;

public interface BackendProcessor {
    LogEvent2 transform(LogEvent2 event);

    com.google.android.datatransport.runtime.backends.BackendResponse createBackend(com.google.android.datatransport.runtime.backends.BackendRequest request);
}

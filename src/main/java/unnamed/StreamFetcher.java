package unnamed;

/**
 * Fetches content as a stream and reports it through its callbacks.
 */
public interface StreamFetcher {

    /**
     * Told when a fetch fails or is cancelled.
     */
    interface StreamResultCallback {

        void onFailure(Throwable throwable);

        void onCancellation();
    }

    /**
     * The callback a DownloadRunnable is given.
     */
    interface StreamCallback {
    }
}

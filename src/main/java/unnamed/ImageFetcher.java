package unnamed;

/**
 * Fetches encoded images over the network.
 */
public interface ImageFetcher {
}

package unnamed;

/**
 * Where an image request came from; kept with the request's result.
 */
public interface RequestSource {
}

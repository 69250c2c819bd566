package unnamed;

/**
 * The loader a ConfigSource exposes.
 */
public interface Loader {
}

package unnamed;

/**
 * The renderer a ConfigSource exposes.
 */
public interface Renderer {
}

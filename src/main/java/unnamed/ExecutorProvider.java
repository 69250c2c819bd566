package unnamed;

/**
 * Gives the image pipeline its executors.
 */
public interface ExecutorProvider {
}

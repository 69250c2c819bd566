package unnamed;

/**
 * Gives an instance each time get is called.
 */
public interface InstanceProvider {
    Object get();
}

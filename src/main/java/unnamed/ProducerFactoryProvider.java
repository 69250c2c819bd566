package unnamed;

/**
 * Gives the image pipeline its producer factory.
 */
public interface ProducerFactoryProvider {
}

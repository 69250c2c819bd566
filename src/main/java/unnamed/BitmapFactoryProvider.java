package unnamed;

/**
 * Gives the image pipeline its platform bitmap factory.
 */
public interface BitmapFactoryProvider {
}

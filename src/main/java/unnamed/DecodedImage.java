package unnamed;

/**
 * An image as the decoder gives it.
 */
public interface DecodedImage {
}

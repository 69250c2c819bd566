package unnamed;

/**
 * Gives the image pipeline its image transcoders.
 */
public interface TranscoderFactory {
}

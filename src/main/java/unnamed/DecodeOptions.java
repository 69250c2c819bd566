package unnamed;

/**
 * Options passed to an EncodedImageDecoder.
 */
public interface DecodeOptions {
}

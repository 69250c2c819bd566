package unnamed;

/**
 * The image pipeline's decoder of encoded images.
 */
public interface PipelineImageDecoder {
}

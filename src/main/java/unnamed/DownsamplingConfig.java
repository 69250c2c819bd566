package unnamed;

/**
 * How the image pipeline downsamples images.
 */
public interface DownsamplingConfig {
}

package unnamed;

/**
 * How progressive JPEGs are decoded in steps.
 */
public interface JpegProgressConfig {
}

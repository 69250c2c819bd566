package unnamed;

/**
 * Experimental switches of the image pipeline.
 */
public interface ExperimentSettings {
}

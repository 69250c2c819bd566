package unnamed;

/**
 * State of one step, as given by a StepProvider.
 */
public interface StepState {
}

package unnamed;

/**
 * Gives the next step after a value and the state of a step.
 */
public interface StepProvider {
    int nextValue(int prev);

    StepState createStepState(int step);
}

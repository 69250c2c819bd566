package unnamed;

/**
 * Keeps a step with its two flags: whether the step is past the end of the range, and whether it
 * is the final one.
 */
public class RangeStepState implements StepState {
    public final int step;
    public final boolean pastEnd;
    public final boolean last;

    public RangeStepState(int step, boolean pastEnd, boolean last) {
        this.step = step;
        this.pastEnd = pastEnd;
        this.last = last;
    }
}

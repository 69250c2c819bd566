/*
 * Picks the next step value from a list supplied by a StepSource, and builds a RangeStepState that
 * marks whether a step lies at or beyond the source's count. The default constructor installs an
 * empty source, so nextValue counts up by one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class NextStepSelector implements StepProvider {
    public final StepSource source;

    public NextStepSelector(){
        source = new NextStepSelector.EmptyStepSource();
    }

    /**
     * Returns the first listed value greater than prev, or prev + 1 when there is no list.
     */
    @Override
    public int nextValue(final int prev) {
        List<Integer> steps = source.getValues();
        if (steps == null || steps.isEmpty()){
            return prev + 1;
        }
        // Scans in list order and returns the first larger value. For [2, 5, 9] and prev 5 this
        // gives 9, which is the smallest larger value only if the list is ascending.
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i) > prev) {
                return steps.get(i);
            }
        }

        // Reached when no listed value exceeds prev, for example prev 9 with [2, 5, 9].
        return Integer.MAX_VALUE;
    }

    @Override
    public StepState createStepState(final int step) {
        // With the empty default source the count is 0, so every step of 0 or more is past the
        // end.
        final boolean pastEnd = step >= source.getCount();

        return new RangeStepState(step, pastEnd, false);
    }

    public interface StepSource {
        int getCount();
        List<Integer> getValues();
    }

    public static class EmptyStepSource implements StepSource{
        @Override
        public List<Integer> getValues() { return Collections.emptyList(); }
        @Override
        public int getCount(){ return 0; }
    }
}

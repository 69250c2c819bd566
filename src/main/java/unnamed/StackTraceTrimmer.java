/*
 * Shortens stack traces for crash reports in one of two ways chosen by mode. Mode 1 keeps frames
 * from both ends of a trace longer than maxFrames. Any other mode collapses repeated runs of
 * frames so that each run appears at most maxFrames times in a row. The original array is returned
 * whenever no trimming happens.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StackTraceTrimmer implements StackTraceTrimmingStrategy {
    public final int maxFrames;
    public final int mode;

    public StackTraceTrimmer(int maxFrames, int mode) {

        this.mode = mode;
        switch (mode) {
            case 1:
                this.maxFrames = maxFrames;
                break;
            case 2:
                this.maxFrames = maxFrames;
                break;
            default:
                this.maxFrames = maxFrames;
                break;
        }
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {

        // Mode 1 example: with maxFrames 5 and 10 frames, timesStart is 2 and timesEnd is 3, so
        // frames 0 to 2 and 8 to 9 are kept. Traces no longer than maxFrames come back unchanged.
        switch (mode) {
            case 1:

                if (stackTrace.length > maxFrames) {
                    int timesStart = maxFrames / 2;
                    int timesEnd = maxFrames - timesStart;

                    StackTraceElement[] newTrace = new StackTraceElement[maxFrames];
                    System.arraycopy(stackTrace, 0, newTrace, 0, timesEnd);
                    System.arraycopy(
                            stackTrace,
                            stackTrace.length - timesStart,
                            newTrace,
                            timesEnd,
                            timesStart);
                    stackTrace = newTrace;
                }
                break;
            default:

                // In this mode maxFrames caps how many times in a row a repeated block is kept.
                int number = maxFrames;

                int trimmedSize = 0;
                StackTraceElement[] trimmedStackTrace = new StackTraceElement[stackTrace.length];
                Map<StackTraceElement, Integer> seenElements = new HashMap<>();
                int repetitions = 1;
                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    // A frame seen before marks a candidate cycle from its last position up to i.
                    // It counts only if the block of the same length starting at i fits in the
                    // trace and matches frame for frame.
                    Integer lastSeen = seenElements.get(element);
                    if (lastSeen != null) {
                        int cycleCandidateStart = lastSeen;
                        int cycleCandidateEnd = i;
                        int cycleCandidateLength = cycleCandidateEnd - cycleCandidateStart;
                        boolean isCycle =
                                cycleCandidateEnd + cycleCandidateLength <= stackTrace.length;
                        for (int j = 0; j < cycleCandidateLength && isCycle; j++) {
                            if (!stackTrace[cycleCandidateStart + j]
                                    .equals(stackTrace[cycleCandidateEnd + j])) {
                                isCycle = false;
                            }
                        }
                        if (isCycle) {
                            int newLength = i - lastSeen;
                            // Example with maxFrames 2 and frames A B A B A B: the first A B is
                            // kept, the second is copied as repetition 2, and the third is
                            // skipped, giving 4 frames. Each copied or skipped block advances i by
                            // its whole length.
                            if (repetitions < number) {
                                System.arraycopy(stackTrace, i, trimmedStackTrace, trimmedSize, newLength);
                                trimmedSize += newLength;
                                repetitions++;
                            }
                            seenElements.put(element, i);
                            i += newLength - 1;
                            continue;
                        }
                    }
                    // A frame outside any cycle resets the repetition count, so a later run of the
                    // same block is counted afresh.
                    trimmedStackTrace[trimmedSize++] = stackTrace[i];
                    repetitions = 1;
                    seenElements.put(element, i);
                }
                StackTraceElement[] newStackTrace = new StackTraceElement[trimmedSize];
                System.arraycopy(trimmedStackTrace, 0, newStackTrace, 0, trimmedSize);
                // The trimmed copy is returned only when it is shorter; otherwise the input array
                // itself is returned.
                if (trimmedSize < stackTrace.length) {
                    stackTrace = newStackTrace;
                }
                break;
        }
        return stackTrace;
    }

    @Override
    public String toString() {
        // Only mode 0 gets a custom string showing maxFrames; every other mode uses Object's
        // default.
        switch (mode) {
            case 0:
                return String.format((Locale) null, "Status: %d", maxFrames);
        }
        return super.toString();
    }
}

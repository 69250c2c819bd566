package unnamed;

public class Tracer {

    /**
     * Whether the image pipeline's systrace is on; called where a traced section begins and ends.
     */
    public static boolean trace() {
        return Tracing.isEnabled();
    }
}

package unnamed;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * Asks Fresco's systrace whether tracing is on.
 */
public final class TraceHelper {
    public static boolean isTracing() {
        return FrescoSystrace.isTracing();
    }
}

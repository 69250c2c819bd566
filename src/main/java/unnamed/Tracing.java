package unnamed;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class Tracing {

    /**
     * Whether the image pipeline's systrace is on.
     */
    public static boolean isEnabled() {
        return FrescoSystrace.isTracing();
    }
}

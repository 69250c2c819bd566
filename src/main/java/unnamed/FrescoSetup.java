package unnamed;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/**
 * What the app's Fresco start leaves behind: whether it has run, and the controller factory that
 * SimpleDraweeView was given.
 */
public class FrescoSetup {
    public static boolean initialized;
    public static PipelineDraweeControllerBuilderSupplier controllerFactory;
}

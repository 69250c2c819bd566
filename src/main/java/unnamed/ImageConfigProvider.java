/*
 * Supplies default and large decoder configurations and creates controller builders for a Context.
 */
package unnamed;

import android.content.Context;

public interface ImageConfigProvider {

    EncodedImageDecoder getDefaultConfig();

    EncodedImageDecoder getLargeConfig();

    ControllerBuilder createControllerBuilder(Context context);
}

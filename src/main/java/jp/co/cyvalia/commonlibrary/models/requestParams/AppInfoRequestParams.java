/*
 * Request parameters that carry an app-info version as a plain int, on top of the shared device
 * fields.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.data.meta.AppInfoVersion;

public class AppInfoRequestParams extends BaseRequestParams {
    private int app_info_version;

    public AppInfoRequestParams(final Context context, final AppInfoVersion version) {
        super(context);
        // The enum is read once here, so a null version throws NullPointerException at
        // construction.
        this.app_info_version = version.getIntValue();
    }
}

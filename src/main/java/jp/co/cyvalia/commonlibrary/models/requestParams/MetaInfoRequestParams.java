/*
 * Request parameters with no fields beyond the shared screen size and version name.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class MetaInfoRequestParams extends BaseRequestParams {

    public MetaInfoRequestParams(Context context) {
        super(context);
    }
}

/*
 * Request parameters with a display kind. disp_kind stays null after construction until the caller
 * assigns it.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class MetaImagePathRequestParams extends BaseRequestParams {
    public String disp_kind;

    public MetaImagePathRequestParams(Context context) {
        super(context);

        // disp_kindはあえてここに指定しない。
    }
}

/*
 * Base for every request parameter class shown here. Its constructor fills the inherited
 * screen.inch and version fields from the device and the app, so each subclass must call
 * super(context).
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.data.api.params.RequestParams;
import jp.co.cyvalia.commonlibrary.utils.AppInfoUtils;
import jp.co.cyvalia.commonlibrary.utils.HardWareUtils;

public class BaseRequestParams extends RequestParams implements Serializable{
    public BaseRequestParams(Context context) {
        this.screen.inch = HardWareUtils.getInch(context);
        this.version = AppInfoUtils.getVersionName(context);
    }
}

/*
 * Request parameters for logout, carrying only a token besides the shared device fields.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class LogoutRequestParams extends BaseRequestParams{
    public String token;

    public LogoutRequestParams(Context context) {
        super(context);
    }
}

/*
 * Request parameters for first registration. cyvalia_press is a boxed Boolean, so it stays null
 * rather than false when unset.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class FirstRegistRequestParams extends BaseRequestParams {
    public String p_name;

    public Boolean cyvalia_press;

    public String email;
    public String citi_pass;

    public FirstRegistRequestParams(Context context) {
        super(context);
    }

}

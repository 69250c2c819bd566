/*
 * Request parameters for tag info in one master category, with an app_login flag that defaults to
 * false.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class TagInfoRequestParams  extends BaseRequestParams{
    public int master_category_id;
    public boolean app_login;

    public TagInfoRequestParams(Context context) {
        super(context);
    }
}

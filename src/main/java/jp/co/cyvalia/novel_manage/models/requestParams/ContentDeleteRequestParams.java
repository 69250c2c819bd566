/*
 * Holds only a content id in an int field, which stays 0 if never set; the Context goes to the
 * base constructor.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class ContentDeleteRequestParams extends BaseRequestParams {
    public static final String TAG = ContentDeleteRequestParams.class.getSimpleName();
    public int citi_cont_id;

    public ContentDeleteRequestParams(Context context) {
        super(context);
    }
}

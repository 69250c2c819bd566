/*
 * Wraps a single int content id, 0 until assigned, on top of the base parameters built from the
 * given Context.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class ContentInfoRequestParams extends BaseRequestParams {
    public static final String TAG = ContentInfoRequestParams.class.getSimpleName();
    public int citi_cont_id;

    public ContentInfoRequestParams(Context context) {
        super(context);
    }
}

/*
 * Holds a single comment id as an int, 0 if unset, and passes the Context to the base class
 * constructor.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class ReplyDeleteRequestParams extends BaseRequestParams {
    public static final String TAG = ReplyDeleteRequestParams.class.getSimpleName();
    public int comment_id;

    public ReplyDeleteRequestParams(Context context) {
        super(context);
    }
}

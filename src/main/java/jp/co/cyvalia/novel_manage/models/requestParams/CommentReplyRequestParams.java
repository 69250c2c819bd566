/*
 * Holds a comment id and a comment string; TAG is the simple class name, here
 * "CommentReplyRequestParams".
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class CommentReplyRequestParams extends BaseRequestParams {
    public static final String TAG = CommentReplyRequestParams.class.getSimpleName();
    public int comment_id;
    public String comment;

    public CommentReplyRequestParams(Context context) {
        super(context);
    }
}

/*
 * Holds a comment id, an int status and a netabare flag, with a nested object for a second comment
 * id and display kind.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class CommentUpdateRequestParams extends BaseRequestParams {
    public int comment_id;
    public int status;
    public boolean netabare;

    public CommentUpdateRequestParams(Context context) {
        super(context);
    }

    /**
     * Created eagerly, so next_comment.comment_id can be set directly with no null check unless
     * the field is reassigned.
     */
    public NextCommentReqeust next_comment = new NextCommentReqeust();

    public static class NextCommentReqeust {
        public int comment_id;
        public int disp_kind;
    }
}

/*
 * Extends the paging list parameters with a content id, a comment id and a display kind, all int
 * fields defaulting to 0.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.PagingListRequestParams;

public class CommentListRequestParams extends PagingListRequestParams {
    public int citi_cont_id;
    public int comment_id;
    public int disp_kind;

    public CommentListRequestParams(Context context) {
        super(context);
    }
}

/*
 * Request parameters for a diary comment list of one article, paged backwards by comment id.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class DiaryCommentListRequestParams extends BaseRequestParams {
    public final static String TAG = DiaryCommentListRequestParams.class.getSimpleName();
    public int article_id;
    public int limit;               //取得するリストの件数
    public int last_comment_id;     //前回取得した中で一番コメントIDが低い（IDが古い）
    /**
     * Sort order as free text. It stays null unless the caller assigns it.
     */
    public String order;

    public DiaryCommentListRequestParams(Context context) {
        super(context);
    }
}

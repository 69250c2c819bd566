/*
 * Request parameters for adding a diary comment: the comment text and the id of the article it is
 * attached to.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class DiaryCommentAddRequestParams extends BaseRequestParams {
    public final static String TAG = DiaryCommentAddRequestParams.class.getSimpleName();

    public int article_id;
    public String body;

    public DiaryCommentAddRequestParams(Context context) {
        super(context);
    }
}

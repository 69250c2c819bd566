/*
 * Holds one comment id as an int field; TAG resolves to "DiaryCommentDeleteRequestParams" through
 * getSimpleName.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DiaryCommentDeleteRequestParams extends BaseRequestParams {
    public static final String TAG = DiaryCommentDeleteRequestParams.class.getSimpleName();
    public int comment_id;

    public DiaryCommentDeleteRequestParams(Context context) {
        super(context);
    }
}

/*
 * Has the same title, body and allow_comment fields as DiaryArticleAddRequestParams, plus an
 * article_id int field that defaults to 0.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DiaryArticleEditRequestParams extends BaseRequestParams {
    public static final String TAG = DiaryArticleEditRequestParams.class.getSimpleName();
    public int article_id;
    public String title;
    public String body;
    public boolean allow_comment;

    public DiaryArticleEditRequestParams(Context context) {
        super(context);
    }
}

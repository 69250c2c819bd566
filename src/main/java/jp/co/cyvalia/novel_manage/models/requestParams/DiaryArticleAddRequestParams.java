/*
 * Holds a title, body text and an allow_comment flag that defaults to false; unlike
 * DiaryArticleEditRequestParams it has no article id.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DiaryArticleAddRequestParams extends BaseRequestParams {
    public static final String TAG = DiaryArticleAddRequestParams.class.getSimpleName();
    public String title;
    public String body;
    public boolean allow_comment;

    public DiaryArticleAddRequestParams(Context context) {
        super(context);
    }
}

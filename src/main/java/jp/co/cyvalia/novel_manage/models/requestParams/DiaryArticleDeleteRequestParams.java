/*
 * Holds one article id as an int, 0 until assigned, with the given Context handed to the base
 * constructor.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DiaryArticleDeleteRequestParams extends BaseRequestParams {
    public static final String TAG = DiaryArticleDeleteRequestParams.class.getSimpleName();
    public int article_id;

    public DiaryArticleDeleteRequestParams(Context context) {
        super(context);
    }
}

/*
 * Request parameters for a diary article list that pages backwards by article id rather than by
 * page number. Int fields the caller never sets stay 0.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class DiaryArticleListRequestParams extends BaseRequestParams {
    public final static String TAG = DiaryArticleListRequestParams.class.getSimpleName();


    public int last_article_id; //前回取得した中で一番アーティクルIDが低い（IDが古い）
    public int limit;           //取得するリストの件数
    public int citi_id;         //日記ブログ(CiTiへのリンク)

    public DiaryArticleListRequestParams(Context context) {
        super(context);
    }
}

/*
 * Request parameters for page-number paging. Both fields default to 0, below the first valid page,
 * so the caller must set them.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class PagingListRequestParams extends BaseRequestParams {
    public int page;    // ページ番号：１始まり。
    public int limit;   // １ページあたりの件数。

    public PagingListRequestParams(Context context) {
        super(context);
    }
}

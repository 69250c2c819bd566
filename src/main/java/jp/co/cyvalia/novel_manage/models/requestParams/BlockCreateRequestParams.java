/*
 * Gathers a content id, a title, a text and two boolean flags for one block, plus an optional
 * block id.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class BlockCreateRequestParams extends BaseRequestParams {
    public static final String TAG = BlockCreateRequestParams.class.getSimpleName();
    public int citi_cont_id;
    public String title;
    public String text;
    public boolean open_public;
    public boolean is_chapter;
    /**
     * Boxed Integer, so it stays null when unset, unlike the int fields, which default to 0.
     */
    public Integer content_block_id;
    public BlockCreateRequestParams(Context context) {
        super(context);
    }
}

/*
 * Holds a block id and a text string, the same pair of fields as
 * BlockEditRequestPrams.UpdateTextInfo, on top of the base parameters.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class TextEditRequestPrams extends BaseRequestParams {
    public static final String TAG = TextEditRequestPrams.class.getSimpleName();
    public int content_block_id;
    public String text;

    public TextEditRequestPrams(Context context) {
        super(context);
    }
}

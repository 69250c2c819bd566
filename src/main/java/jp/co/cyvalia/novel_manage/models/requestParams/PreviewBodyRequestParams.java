/*
 * Holds a content id and three strings, a block title, a chapter title and body text, each null
 * until assigned.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class PreviewBodyRequestParams extends BaseRequestParams {
    public static final String TAG = PreviewBodyRequestParams.class.getSimpleName();
    public int citi_cont_id;
    public String block_title;
    public String chapter_title;
    public String body_text;

    public PreviewBodyRequestParams(Context context){
        super(context);
    }
}

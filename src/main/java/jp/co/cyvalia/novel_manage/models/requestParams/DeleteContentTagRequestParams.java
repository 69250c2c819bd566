/*
 * Holds a content id and a tag id as int fields, both 0 until set.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DeleteContentTagRequestParams extends BaseRequestParams{
    public int citi_cont_id;
    public int tag_id;

    public DeleteContentTagRequestParams(Context context){
        super(context);
    }
}

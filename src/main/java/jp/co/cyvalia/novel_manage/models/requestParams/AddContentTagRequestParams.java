/*
 * Holds a content id and a tag name in public fields, built on a Context passed straight to the
 * base class.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class AddContentTagRequestParams extends BaseRequestParams{
    public int citi_cont_id;
    public String tag_name;

    public AddContentTagRequestParams(Context context){
        super(context);
    }
}

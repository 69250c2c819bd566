/*
 * Holds a content id and an enabled flag, which is false unless set explicitly.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class WebContPrizeEntryRequestParams extends BaseRequestParams{
    public int citi_cont_id;
    public boolean enabled;

    public WebContPrizeEntryRequestParams(Context context){
        super(context);
    }
}

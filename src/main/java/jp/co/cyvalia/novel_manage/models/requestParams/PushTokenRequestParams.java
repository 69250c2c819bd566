/*
 * Holds a token, an old token and four int flag fields, alongside FLAG_ON and FLAG_OFF constants.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class PushTokenRequestParams extends BaseRequestParams{
    public static final int FLAG_ON = 1;
    /**
     * FLAG_OFF equals the int default of 0, so a flag field that is never assigned already reads
     * as FLAG_OFF.
     */
    public static final int FLAG_OFF = 0;
    public String token;
    public String old_token;
    public int comment_add;
    public int favorite_add;
    public int cont_prize_entry;
    public int incentive_score_get;

    public PushTokenRequestParams(Context context){
        super(context);
    }
}

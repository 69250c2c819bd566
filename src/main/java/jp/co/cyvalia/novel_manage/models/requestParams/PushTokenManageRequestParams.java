/*
 * Holds an os string, a token and an old token, a registeredFirstTime flag, five int flags and an
 * app_login boolean.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class PushTokenManageRequestParams extends BaseRequestParams {
    public static final String TAG = PushTokenManageRequestParams.class.getSimpleName();

    /**
     * The int flag fields default to 0, so any flag left unset differs from FLAG_ON (1).
     */
    public static final int FLAG_ON = 1;

    public String os;
    public String token;
    public boolean registeredFirstTime;
    public String old_token;
    public int comment_add;
    public int favorite_add;
    public int cont_prize_entry;
    public int incentive_score_get;
    public int diary_comment;
    public boolean app_login;

    public PushTokenManageRequestParams(Context context){
        super(context);
    }
}

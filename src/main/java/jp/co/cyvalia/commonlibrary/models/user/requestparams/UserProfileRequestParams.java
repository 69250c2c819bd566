/*
 * Carries the parameters for a user profile request: a mine flag and two int ids, on top of the
 * Context-based base parameters.
 */
package jp.co.cyvalia.commonlibrary.models.user.requestparams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class UserProfileRequestParams extends BaseRequestParams {

    public boolean mine;

    public int a_id;
    public int citi_id;

    public UserProfileRequestParams(Context context) {
        super(context);
    }

}

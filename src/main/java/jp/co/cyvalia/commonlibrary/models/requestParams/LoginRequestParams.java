/*
 * Login request parameters with email, password and token fields, all null until the caller
 * assigns them.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class LoginRequestParams extends BaseRequestParams{

    public String email;
    public String citi_pass;
    public String token;
    /**
     * Gson writes this field under the JSON key iap_token instead of its Java name.
     */
    @SerializedName("iap_token")
    public String iapToken;

    public LoginRequestParams(Context context) {
        super(context);
    }
}

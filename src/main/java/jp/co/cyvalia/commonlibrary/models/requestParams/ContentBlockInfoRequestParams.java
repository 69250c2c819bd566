/*
 * Request parameters for one content block chosen by content_block_id. Fields the caller never
 * sets stay 0, false or null.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class ContentBlockInfoRequestParams extends BaseRequestParams{
    public int content_block_id;

    public String i_token;
    public boolean html;
    public boolean edit;
    public String rental_term;
    public int product;
    public int premium;
    public int bonus;

    public ContentBlockInfoRequestParams(Context context) {
        super(context);
    }
}

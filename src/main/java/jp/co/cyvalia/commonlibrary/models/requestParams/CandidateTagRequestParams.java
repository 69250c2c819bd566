/*
 * Request parameters naming a tag and a master category id, both public fields the caller assigns
 * after construction.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

public class CandidateTagRequestParams extends BaseRequestParams{
    public String tag_name;
    public int master_category_id;

    public CandidateTagRequestParams(Context context) {
        super(context);
    }
}

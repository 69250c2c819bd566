/*
 * Request parameters asking whether personal info is required, plus a dialog id list that stays
 * null until set.
 */
package jp.co.cyvalia.commonlibrary.models.requestParams;

import android.content.Context;

import java.util.List;

public class TopicsRequestParams extends BaseRequestParams{
    public boolean require_personal_info;
    public List<Integer> dialog_id_list;

    public TopicsRequestParams(Context context) {
        super(context);
    }
}

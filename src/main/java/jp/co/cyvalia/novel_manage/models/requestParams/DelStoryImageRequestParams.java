/*
 * Holds a content id and a list of image strings; story_image_list starts null until a list is
 * assigned.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class DelStoryImageRequestParams extends BaseRequestParams {
    public static final String TAG = DelStoryImageRequestParams.class.getSimpleName();
    public int citi_cont_id;
    public List<String> story_image_list;

    public DelStoryImageRequestParams(Context context) {
        super(context);
    }
}

/*
 * Carries a content id plus an image string and its extension as public fields; the Context goes
 * unchanged to the base constructor.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;

public class AddStoryImageRequestParams extends BaseRequestParams {
    public static final String TAG = AddStoryImageRequestParams.class.getSimpleName();
    public int citi_cont_id;
    public String story_image;
    public String extension;

    public AddStoryImageRequestParams(Context context) {
        super(context);
    }
}

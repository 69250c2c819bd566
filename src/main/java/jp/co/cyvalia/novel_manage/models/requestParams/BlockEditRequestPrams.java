/*
 * Pairs a content id with one block id and text, held in the nested UpdateTextInfo, and a
 * ChapterInfoList.
 */
package jp.co.cyvalia.novel_manage.models.requestParams;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.novel_manage.models.entities.ChapterInfoList;

public class BlockEditRequestPrams extends BaseRequestParams {
    public static final String TAG = BlockEditRequestPrams.class.getSimpleName();
    public int citi_cont_id;
    public UpdateTextInfo update_text_info;
    public ChapterInfoList chapter_info_list;

    public BlockEditRequestPrams(Context context) {
        super(context);
    }

    /**
     * Static nested holder, so it can be created with new BlockEditRequestPrams.UpdateTextInfo()
     * without an outer instance; update_text_info stays null until one is assigned.
     */
    public static class UpdateTextInfo {
        public int content_block_id;
        public String text;
    }
}

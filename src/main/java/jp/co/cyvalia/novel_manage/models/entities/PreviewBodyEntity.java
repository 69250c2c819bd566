/*
 * Result of a preview request, holding the block's body text in content_block_info.content_text.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 小説投稿・編集プレビュー本文Entity.
 *
 */
public class PreviewBodyEntity extends VolleyResultEntity {
    public static final String TAG = PreviewBodyEntity.class.getSimpleName();

    public ContentBlociInfo content_block_info;

    public static class ContentBlociInfo {
        public String content_text;
    }
}

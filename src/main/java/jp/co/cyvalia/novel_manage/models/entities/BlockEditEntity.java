/*
 * Result of a block edit, carrying the novel's content info as returned after the change.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 小説編集Entity.
 *
 */
public class BlockEditEntity extends VolleyResultEntity {
    public static final String TAG = BlockEditEntity.class.getSimpleName();

    public NovelContentInfo novel_content_info;

}

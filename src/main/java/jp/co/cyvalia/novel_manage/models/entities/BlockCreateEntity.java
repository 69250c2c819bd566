/*
 * Result of creating a novel block: the new block's id plus the novel's content info after the
 * change.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 小説ブロック新規作成Entity.
 *
 */
public class BlockCreateEntity extends VolleyResultEntity {
    public static final String TAG = BlockCreateEntity.class.getSimpleName();

    public int create_content_block_id;
    public NovelContentInfo novel_content_info;
}

/*
 * Error result for a block edit; its nested ErrorInfo carries the novel's content info alongside
 * the error.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;

/**
 * 小説編集Entity.
 *
 */
public class BlockEditErrorEntity extends VolleyResultErrorEntity {
    public static final String TAG = BlockEditErrorEntity.class.getSimpleName();

    public ErrorInfo error_info;

    static public class ErrorInfo {
        public NovelContentInfo novel_content_info;
    }
}

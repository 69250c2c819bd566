/*
 * Result of posting a new comment, carrying the following page of comments as a CommentListEntity.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コメント新規書き込みEntity.
 *
 */
public class CommentUpdateEntity extends VolleyResultEntity {
    public static final String TAG = CommentUpdateEntity.class.getSimpleName();

    public CommentListEntity next_comment;
}

/*
 * Result of a comment update, carrying the updated comment info in the same shape that
 * CommentListEntity.update accepts.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コメント修正Entity.
 *
 */
public class CommentReplyEntity extends VolleyResultEntity implements Serializable {
    public static final String TAG = CommentReplyEntity.class.getSimpleName();

    public CommentListEntity.CommentEntity.CommentInfo update_comment_info;
}

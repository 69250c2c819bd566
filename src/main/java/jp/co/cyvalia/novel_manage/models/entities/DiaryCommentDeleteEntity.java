/*
 * Result of deleting a diary comment: the article info afterward, the removed comment's id, and
 * the comment count as text.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

public class DiaryCommentDeleteEntity extends VolleyResultEntity {
    public static final String TAG = DiaryCommentDeleteEntity.class.getSimpleName();

    public DiaryArticleInfoContents.DiaryArticleInfo article_info;
    public int deleted_comment_id;
    public String comment_count;
}

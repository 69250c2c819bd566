/*
 * Paged list of novel comments, each possibly carrying one child reply. add appends a further page
 * and takes over its next_page, lastCommentId reads the last entry, and update swaps in refreshed
 * comment info by id.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.AbstractPagingListEntity;

/**
 * 小説コメントLIST Entity.
 *
 */
public class CommentListEntity extends AbstractPagingListEntity {
    public static final String TAG = CommentListEntity.class.getSimpleName();

    public List<CommentEntity> comment_info_list;

    public static class CommentEntity implements Serializable {
        public CommentInfo comment_info;

        /**
         * Kept on the wrapper, not in comment_info, so update() replacing comment_info leaves this
         * display flag intact.
         */
        public boolean hasCheckedNetabareSwitch; // 表示用プロパティ

        public static class CommentInfo implements Serializable {
            public int comment_id;
            public int poster_citi_id;
            public String poster_name;
            public String comment;
            public String create_date;
            public int netabare;
            public int status;
            public ChildCommentInfo  child_comment_info;
        }

        public static class ChildCommentInfo implements Serializable {
            public int comment_id;
            public int poster_citi_id;
            public String poster_name;
            public String comment;
            public String create_date;
            public int status;
        }
    }

    @Override
    public List<CommentEntity> getList() {
        return comment_info_list;
    }

    /**
     * コメントを追加する.
     *
     * @param additionalComments 追加分のコメントLIST
     */
    public void add(CommentListEntity additionalComments) {
        // Appends in arrival order without removing duplicates; both lists must be non-null.
        this.comment_info_list.addAll(additionalComments.comment_info_list);
        // The inherited next_page now follows the page just appended.
        this.next_page = additionalComments.next_page;
    }

    /**
     * 最新コメントIDを取得する.
     */
    public int lastCommentId() {
        // Reads the final entry; an empty list makes the index -1, and get throws
        // IndexOutOfBoundsException.
        int lastIndex = comment_info_list.size() - 1;
        return comment_info_list.get(lastIndex).comment_info.comment_id;
    }

    /**
     * コメント情報を更新する.<br>
     * 画面表示されているコメントの表示更新用
     *
     * @param updatedCommentInfo API更新したコメント情報
     */
    public void update(CommentListEntity.CommentEntity.CommentInfo updatedCommentInfo) {
        // Only the first comment with the same id is replaced; if none matches, nothing changes.
        for (CommentListEntity.CommentEntity commentEntity : comment_info_list) {
            if (commentEntity.comment_info.comment_id == updatedCommentInfo.comment_id) {
                commentEntity.comment_info = updatedCommentInfo;
                break;
            }
        }
    }
}

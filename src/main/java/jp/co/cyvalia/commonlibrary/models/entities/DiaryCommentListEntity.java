/*
 * Holds one page of diary comments with the article they belong to, and can remove a comment
 * locally by its id.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("UnusedDeclaration")
public class DiaryCommentListEntity extends VolleyResultEntity implements Serializable {

	@SuppressWarnings("unused")
	public static final String TAG = "DiaryCommentListEntity";

    public List<DiaryCommentListContents> comment_list;
    public DiaryArticleInfoContents.DiaryArticleInfo article_info;
    public boolean next_page;
    public String comment_count;
    /**
     * Numeric limit sent with the comment page.
     */
    public int post_limit;

    public static class DiaryCommentListContents implements Serializable {
        public CommentInfo comment_info;
        public DiaryCommentListEntity.DiaryCommentListContents.UserInfo user_info;

        public static class CommentInfo implements Serializable {

			public int comment_id;
            public String body;
            public String created;
            public boolean is_author;
        }

    	public static class UserInfo implements Serializable {
			public String prof_image_url;
            public String p_name;
            public int citi_id;
        }
    }

    /**
     * Removes the first comment whose id matches and returns the position it held, or -1 when no
     * comment matches. comment_list must be non-null and modifiable.
     */
    public int deleteCommentInfo(int targetCommentId) {
        ListIterator<DiaryCommentListContents> iterator = comment_list.listIterator();
        while (iterator.hasNext()) {
            DiaryCommentListContents contents = iterator.next();
            if (contents.comment_info.comment_id == targetCommentId) {
                iterator.remove();
                // After next() on index i, nextIndex() is i + 1; remove() pulls it back to i. For
                // example, deleting the third comment returns 2, the position a list view would
                // remove.
                return iterator.nextIndex();
            }
        }
        return -1;
    }
}

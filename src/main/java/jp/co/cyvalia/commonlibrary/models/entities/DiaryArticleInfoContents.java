/*
 * Wraps a diary article's details and turns its formatted comment count into an int.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("UnusedDeclaration")
public class DiaryArticleInfoContents implements Serializable {
    @SuppressWarnings("unused")
    public static final String TAG = "DiaryArticleInfoContents";

	public DiaryArticleInfo article_info;

    public static class DiaryArticleInfo implements Serializable {
    	
    	public String title;
    	public String body;
    	public String created;
    	public String comment_count;
    	public boolean allow_comment;
        public int article_id;

    	public int getCommentCountInt() {
    		// Removes the commas before parsing, so "1,234" becomes 1234. Any other non-digit
    		// character makes Integer.valueOf throw NumberFormatException.
    		return Integer.valueOf(StringUtils.remove(comment_count, ","));
    	}
    }
}

/*
 * Holds one page of diary articles together with the total count and a flag for a further page.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class DiaryArticleListEntity extends VolleyResultEntity implements Serializable {
    @SuppressWarnings("unused")
    public static final String TAG = "DiaryArticleListEntity";

    public List<DiaryArticleInfoContents> article_list;
    public boolean available;
    /**
     * Kept as a string, as it arrives in the response.
     */
    public String article_count;
    public boolean next_page;
    
}

/*
 * Full description of one novel, including its chapter tree, with two status checks that each read
 * a single field.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.models.data.NovelsComplete;
import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * 小説説明Entity.
 *
 */
public class NovelContentInfo extends VolleyResultEntity implements Serializable {

    public static final String TAG = NovelContentInfo.class.getSimpleName();

    public int citi_cont_id;
    public String cover_url;
    public String title;
    public String first_open_date;
    public int category_id;
    public String category_name;
    public int r_sitei;
    public String point;
    public String total_point;
    public int volume;
    public int progress;
    public int comment_count;
    public String public_char_count;
    public String private_char_count;
    public Information information;
    public boolean use_comment;
    public int public_state;
    public int favorite_count;
    public ArrayList<TagInfo> tag_info_list;
    public String content_abstract;
    /**
     * Starts as an empty ChapterInfoList; ChapterInfoList.isEmpty returns false for this
     * zero-chapter list, since it checks for one chapter without blocks.
     */
    public ChapterInfoList chapter_info_list = new ChapterInfoList();

    public static class Information implements Serializable {
        public String text;

    }

    /**
     * 完結判定.
     */
    public boolean isCompleted() {

        // Compares progress with the id of NovelsComplete.SHORT_SHORT; any other progress value
        // returns false.
        return progress == NovelsComplete.SHORT_SHORT.getId();
    }

    /**
     * 過去公開判定.
     */
    public boolean isOpennedEver() {

        // Any non-null first_open_date, even an empty string, counts as opened before.
        return first_open_date != null;
    }
}

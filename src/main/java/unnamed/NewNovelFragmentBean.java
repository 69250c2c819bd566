package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.cyvalia.commonlibrary.models.entities.TagInfo;

/**
 * 作品情報の入力画面に渡す作品情報。An empty bean starts a new novel (citi_cont_id 0); a bean
 * filled from a NovelContentInfo edits that novel. Each *Index is the position of the value in
 * its choice list, null while nothing is chosen.
 */
public class NewNovelFragmentBean implements Serializable {
    public static final String INTENT_KEY = "intent_key_new_novel_fragment_bean";

    public int citi_cont_id;
    public String title;
    public String content_abstract;
    public int category_id;
    public Integer categoryIndex;
    public String category_name;
    public int volume;
    public Integer volumeIndex;
    public int progress;
    public Integer progressIndex;
    public int r_sitei;
    public Integer ratingIndex;
    /**
     * A new novel accepts comments until the author turns it off.
     */
    public boolean useComment = true;
    public String cover_url;
    public ArrayList<TagInfo> tag_info_list;
}

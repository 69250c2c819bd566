/*
 * Holds one content summary entry as parsed from a response, with its optional count information.
 * hasCountInfo guards getCountText, and isInside tests the registration site code against
 * ContentRegiStatus.CYVALIA.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.models.content.configs.ContentRegiStatus;

public class ContentInfoEntity implements Serializable {
    public String title;
    public String cover_url;
    public String category_name;
    public int citi_cont_id;
    public boolean new_flg;
    public String point;
    public String open_date;
    public int category_id;
    public int content_regi_site;
    public boolean rental;
    public CountInfo count_info;

    /**
     * 文字数情報
     * 	count：回数
	 *	unit：回数に応じたコンテンツ量表示単位（e.g.) 文字、話、ページ)
     */
	public static class CountInfo implements Serializable {
		public String count;
		public String unit;
		
		public String getCountText() {
			// Plain concatenation, so count "12" and unit "話" give "12話"; a null part appears as
			// the text "null".
			return count + unit;
		}
	}
	
	public boolean hasCountInfo() {
		// Check this before calling count_info.getCountText().
		return count_info != null;
	}

    public boolean isInside() {
        return content_regi_site == ContentRegiStatus.CYVALIA.getCode();
    }

}

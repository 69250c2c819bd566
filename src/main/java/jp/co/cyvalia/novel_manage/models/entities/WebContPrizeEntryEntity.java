/*
 * Contest entry data: the contest's details and URLs, plus candidate works. Each work has flags
 * for whether it can enter and whether it was accepted, and a reason when it is disabled.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コンテスト選択Entity.
 *
 */
public class WebContPrizeEntryEntity extends VolleyResultEntity implements Serializable {
	public PrizeEntity entry_cont_prize_info;
	/**
	 * Not initialised, so the getFromList and sizeOfList shortcuts need it set before use.
	 */
	public List<ContentEntity> content_info_list;
	
	public static class ContentEntity implements Serializable {
		public ContentInfo content_info;
		public EntryInfo prize_entry_info;
		
		public static class EntryInfo implements Serializable {
			public boolean enabled;
			public boolean accepted;
			public String reason_of_disabled;
		}
	}
	
	public static class PrizeEntity implements Serializable {
		public String url;
		public String term;
		public String title;
		public String contract_url;
		public String contract_notes;
	}

    /**
     * 内包するリストを直接取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#content_info_list}
     */
    public ContentEntity getFromList(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to sizeOfList() - 1.
        return content_info_list.get(position);
    }

    /**
     * {@link this#content_info_list}のリストサイズを取得する.<br>
     * コード量削減のために使用
     *
     * @return {@link this#content_info_list}のリストサイズ
     */
    public int sizeOfList() {
        return content_info_list.size();
    }
}

/*
 * Latest contest results: the contest title and term, plus works each with their rank and point
 * text, with index and size shortcuts over that list.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コンテスト発表最新Entity.
 * （‘Prize’の表記について、コンテストをPrize扱いです）
 */
public class WebContPrizeOpenEntity extends VolleyResultEntity {
    public PrizeEntity cont_prize_info;
    /**
     * Not initialised, so both shortcuts throw NullPointerException until it is set.
     */
    public List<ContentEntity> content_info_list;

    public static class PrizeEntity {
        public String title;
        public String term;
    }

    public static class ContentEntity {
        public ContentInfo content_info;
        public EntryInfo prize_info;

        public static class EntryInfo {
            public String rank;
            public String point;
        }
    }

    /**
     * {@link this#content_info_list}のリストから直接取得する.<br>
     * コード量削減のために使用
     *
     * @param position 取得対象のリストのインデックス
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

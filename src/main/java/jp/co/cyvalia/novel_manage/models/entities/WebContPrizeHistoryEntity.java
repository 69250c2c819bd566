/*
 * Contest result history grouped by year, then contest, then ranked works. get and size flatten
 * that tree into one sequence: each year row is followed by its contests, and each contest by its
 * works, so a single list index can address any row.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

/**
 * コンテスト発表履歴Entity.
 *
 */
public class WebContPrizeHistoryEntity extends VolleyResultEntity {
    public List<HistoryEntity> history_info_list;

    public static class ContentEntity {
        public ContentInfo content_info;
        public HistoryInfo prize_history_info;

        public static class HistoryInfo {
            public String point;
            public String rank;

            public PrizeType prize_type;

            public static class PrizeType {
                public int prize_type_id;
                public String name;
                public String icon_url;
            }

            public int prize_kind;
        }
    }

    public static class PrizeInfo {
        public String title;
        public String term_month;

        public List<ContentEntity> content_info_list;
    }

    public static class PrizeEntity {
        public PrizeInfo cont_prize_info;
    }

    public static class HistoryEntity {
        public String year;

        public List<PrizeEntity> cont_prize_info_list;
    }

    /**
     * 年、コンテスト、作品を1列に並べたときの位置の要素を取得する.
     */
    public Object get(int position) {
        int now = 0;
        for (HistoryEntity historyEntity : history_info_list) {
            // now is the index of the current row; a year row sits where the previous year's rows
            // ended.
            if (position == now) return historyEntity;
            for (PrizeEntity prizeEntity : historyEntity.cont_prize_info_list) {
                // After ++now, now is this contest's row, and its works occupy now + 1 onward, so
                // position - now - 1 is the work's offset.
                if (position == ++now) return prizeEntity;
                if (position - now - 1 < prizeEntity.cont_prize_info.content_info_list.size()) {
                    // The prefix ++now makes position - now equal that same offset. Example: one
                    // year with contests of 2 and 1 works gives rows year 0, contest 1, works 2-3,
                    // contest 4, work 5, and get(5) returns the second contest's work 0.
                    return prizeEntity.cont_prize_info.content_info_list.get(position - ++now);
                } else {
                    now += prizeEntity.cont_prize_info.content_info_list.size();
                }
            }
            ++now;
        }
        // Positions at or past size() return null.
        return null;
    }

    public int size() {
        int size = 0;
        for (HistoryEntity historyEntity : history_info_list) {
            ++size;
            for (PrizeEntity prizeEntity : historyEntity.cont_prize_info_list) {
                ++size;
                // Counts one row per year, one per contest and one per work, matching get; the
                // example above gives 1 + 3 + 2 = 6.
                size += prizeEntity.cont_prize_info.content_info_list.size();
            }
        }
        return size;
    }
}

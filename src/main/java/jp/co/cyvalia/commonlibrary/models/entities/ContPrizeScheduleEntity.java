/*
 * Response for contest prize schedules, holding the contest open for entry plus a schedule list
 * served as one page of list content.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.List;

public class ContPrizeScheduleEntity extends VolleyResultEntity implements VolleyResultsListEntity{

    public EntryContPrizeInfo entry_cont_prize_info;

    public List<ContentsSchedule> cont_prize_schedule; // json変換用

    public static class ContentsSchedule implements Serializable, ContentsListContent{

        public PrizeInfo cont_prize_info;

        public static class PrizeInfo implements Serializable{

            public String title;

            public String term_month;
        }
    }

    public static class EntryContPrizeInfo implements Serializable{

        public String title;

        public String term_month;

        public String url;
    }

    @Override
    public List<? extends ContentsListContent> getList() {
        // Returns the deserialized list itself, not a copy, and null when the response had none.
        return cont_prize_schedule;
    }

    @Override
    public boolean existsNextPage() {
        // Always a single page, so no next page is ever reported.
        return false;
    }
}

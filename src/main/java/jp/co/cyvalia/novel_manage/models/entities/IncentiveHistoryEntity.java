/*
 * Paged score history with totals. getList hands the parent the history entries, and each entry
 * can tell whether it spent points and whether it can be reissued.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.AbstractPagingListEntity;

/**
 * INC精算履歴情報Entity.
 *
 */
public class IncentiveHistoryEntity extends AbstractPagingListEntity {
	public static final String TAG = IncentiveHistoryEntity.class.getSimpleName();
	
	public String gain_score;
    public String next_lose_score;
    public String next_lose_time;
    public List<ScoreHistoryEntity> score_history_info_list;
    
    public static class ScoreHistoryEntity {
        public ScoreHistoryInfo score_history_info;
        
        public static class ScoreHistoryInfo {
        	/**
        	 * INT再発行判定に使用.
        	 */
        	@SerializedName("incentive_pt_info_id")
        	public Integer incentivePtInfoId;

            public String date;
            public String name;
            public String score;
            
            public boolean isConsumed() {
            	// A score string starting with "-", such as "-50", counts as consumed; a null
            	// score throws NullPointerException.
            	return this.score.startsWith("-");
            }
            
            public boolean enableReissue() {
            	// Reissue is possible only when incentive_pt_info_id is present; a missing key
            	// leaves it null.
            	return this.incentivePtInfoId != null;
            }
        }
    }

    @Override
    public List<ScoreHistoryEntity> getList() {
        return score_history_info_list;
    }
}

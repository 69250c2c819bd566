/*
 * Incentive summary: overall and yesterday scores, plus works each flagged as incentive-enabled,
 * with index and size shortcuts over that list.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

public class IncentiveSummaryEntity extends VolleyResultEntity {
	public static final String TAG = IncentiveSummaryEntity.class.getSimpleName();
	
	public List<ContentEntity> content_info_list; 
	public String gain_score;
    public String yesterday_score;

    public static class ContentEntity {

        public ContentInfo content_info;
        public IncentiveInfo incentive_info;
        public static class IncentiveInfo {
            public boolean enabled;
        }
    }
    
    public ContentEntity getFromList(int position) {
    	// content_info_list has no initial value, so both shortcuts throw NullPointerException if
    	// it was never set.
    	return content_info_list.get(position);
    }
    
    public int sizeOfList() {
    	return content_info_list.size();
    }
}

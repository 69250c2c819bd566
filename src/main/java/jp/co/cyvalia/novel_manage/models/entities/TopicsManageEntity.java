/*
 * Operator topics list for AbstractTopicsEntity: getTopicsList hands out topix_info_list, and each
 * entry reports its number through getTopicsNoString.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.AbstractTopicsEntity;

/**
 * 運営トピックスEntity.
 *
 */
public class TopicsManageEntity extends AbstractTopicsEntity {
	
	public List<TopicsContentEntity> topix_info_list;

	@Override
	public List<TopicsManageEntity.TopicsContentEntity> getTopicsList() {
		return topix_info_list;
	}

    public static class TopicsContentEntity implements AbstractTopicsEntity.TopicsContentEntity {

        public TopicsInfo topix_info;

        @Override
        public String getTopicsNoString() {
            // Returns the no field as given; topix_info must be set, or this throws
            // NullPointerException.
            return topix_info.no;
        }
        
        public static class TopicsInfo {
        	public String up_time;
        	public String no;
        	public String text;
        	public String detail_url;
        }
    }
}

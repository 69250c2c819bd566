/*
 * Base for topics responses whose items each expose a topic number as a string, and getTopicsNos
 * collects those numbers into an array.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.util.List;

public abstract class AbstractTopicsEntity extends VolleyResultEntity {


    public interface TopicsContentEntity {
        public String getTopicsNoString();
    }

    public abstract List<? extends TopicsContentEntity> getTopicsList();

    public String[] getTopicsNos() {
        String[] topics_nos;
        List<? extends TopicsContentEntity> list = getTopicsList();
        // Array order follows list order, and an empty list yields an empty array.
        int len = list.size();
        topics_nos = new String[len];
        for (int i = 0; i < len; i++) {
            topics_nos[i] = list.get(i).getTopicsNoString();
        }
        return topics_nos;
    }
}

/*
 * Carries a topics response: the topix_info_list that getTopicsList exposes to
 * AbstractTopicsEntity, plus personal notices, an optional dialog and a time value. Each
 * TopicsContents wraps one TopicsInfo and reports its number either as a long or, for the abstract
 * interface, as a decimal string.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.List;

public class TopicsEntity extends AbstractTopicsEntity implements Serializable {

    @Override
    public List<TopicsContents> getTopicsList() {
        // Returns the field itself, not a copy. The field has no initializer, so this is null
        // unless the response filled it.
        return topix_info_list;
    }

    public List<PersonalInfoContents> personal_info_list;

    public DialogInfoContents dialog_info;

    public List<TopicsContents> topix_info_list;
    public int time;

    public static class PersonalInfoContents implements Serializable {

        public PersonalInfo personal_info;
        public static class PersonalInfo implements Serializable {
            public String identifier;
            public int expire_time;
            public String text;
            public String open_url;
            public String up_time;
        }
    }


    public static class DialogInfoContents implements Serializable {

        public String title;
        public String message;

        public String detail_url;

        public String left_button_text;
        public String right_button_text;
        public int distributed;

        public int dialog_id;
    }



    public static class TopicsContents implements AbstractTopicsEntity.TopicsContentEntity, Serializable {
        public TopicsInfo topix_info;

        public static class TopicsInfo implements Serializable {
            public long no;
            public String text;
            public String up_time;
            public String detail_url;

            public String getNoString() {
                // Decimal text of no; for example, 42 becomes "42".
                return Long.toString(no);
            }
        }


        /**
         * Reads through topix_info with no null check, so an entry lacking topix_info throws
         * NullPointerException here and in getTopicsNoString.
         */
        public long getTopicsNo() {
            return topix_info.no;
        }

        @Override
        public String getTopicsNoString() {
            return topix_info.getNoString();
        }
    }
}

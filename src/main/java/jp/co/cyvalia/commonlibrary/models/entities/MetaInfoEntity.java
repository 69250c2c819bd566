/*
 * Carries an API result holding one meta_info object with version and url strings.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

public class MetaInfoEntity extends VolleyResultEntity {

    public MetaInfo meta_info;

    public static class MetaInfo {
        public String version;

        public String url;
    }

}

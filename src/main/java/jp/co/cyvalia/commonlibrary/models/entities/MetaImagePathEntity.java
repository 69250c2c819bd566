/*
 * Carries an API result whose url_list holds serializable entries, each wrapping a single url
 * string.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.List;

public class MetaImagePathEntity extends VolleyResultEntity {

    public List<Contents> url_list;

    public static class Contents implements Serializable {
        public String url;
    }

}

/*
 * Carries an error result whose body holds a numeric error code and a list of message strings.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

public class VolleyResultErrorEntity extends VolleyResultEntity {
    public Body body;

    /**
     * Because body is created at construction, getErrorCode on a new instance returns 0 instead of
     * throwing.
     */
    public VolleyResultErrorEntity() {
        body = new Body();
    }

    public int getErrorCode() {
        return body.error_code;
    }

    public static class Body {
        public int error_code;
        public String[] error_message_list;
    }
}

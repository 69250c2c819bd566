/*
 * Holds a registeredToken string and a Body whose class declares no fields.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

public class PushTokenEntity extends VolleyResultEntity implements Serializable {

    public String registeredToken;
    public Body body;

    public static class Body implements Serializable {
    }
}

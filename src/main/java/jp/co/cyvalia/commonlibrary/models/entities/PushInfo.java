/*
 * Serializable pair of flags, update_push and diary_push, both false unless set.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class PushInfo implements Serializable {

    public boolean update_push;
    public boolean diary_push;
}
